/*
 * Callback for the resolve toggle that writes each new Boolean into the shared resolve state.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal class FlmSlmReportResolveChange(
    private val isResolve: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isResolve.value = value
    }
}
