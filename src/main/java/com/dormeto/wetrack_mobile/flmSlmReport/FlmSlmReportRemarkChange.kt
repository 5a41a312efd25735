/*
 * Text-change callback for the remark field: it clears any error message, then stores the typed
 * value in the shared remark state.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal class FlmSlmReportRemarkChange(
    private val resolveFieldError: MutableState<String>,
    private val resolveRemark: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Typing clears a pending validation error
        if (resolveFieldError.value.length > 0) {
            resolveFieldError.value = ""
        }
        resolveRemark.value = it
    }
}
