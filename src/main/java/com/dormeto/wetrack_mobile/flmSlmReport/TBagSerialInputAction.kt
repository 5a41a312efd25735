/*
 * Builds the serial number input handler: each edit first clears any existing field error, then
 * stores only the digits typed, e.g. "A-12" becomes "12".
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal fun flmSlmReportActivityTBagSerialInputAction(
    tBagSerialNumberFieldError: MutableState<String>,
    tBagSerialNumber: MutableState<String>
): (String) -> Unit = {
    if (tBagSerialNumberFieldError.value.length > 0) {
        tBagSerialNumberFieldError.value = ""
    }
    tBagSerialNumber.value = it.filter { char -> Character.isDigit(char) }
}
