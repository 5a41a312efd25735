/*
 * Input handler that stores only the digits typed, so "1a2 3" becomes "123".
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal fun flmSlmReportActivityDenomination100InputAction(denomination100: MutableState<String>): (String) -> Unit = {
    denomination100.value = it.filter { char -> Character.isDigit(char) }
}
