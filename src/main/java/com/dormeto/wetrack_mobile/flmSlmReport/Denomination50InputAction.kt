/*
 * Input handler that drops every non-digit character, e.g. "5,0" stores "50".
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal fun flmSlmReportActivityDenomination50InputAction(denomination50: MutableState<String>): (String) -> Unit = {
    denomination50.value = it.filter { char -> Character.isDigit(char) }
}
