/*
 * Input handler keeping only digit characters, e.g. typing "20x5" stores "205".
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal fun flmSlmReportActivityDenomination20InputAction(denomination20: MutableState<String>): (String) -> Unit = {
    denomination20.value = it.filter { char -> Character.isDigit(char) }
}
