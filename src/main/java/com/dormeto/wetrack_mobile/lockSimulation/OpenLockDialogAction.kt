/*
 * Zero-argument callback that writes true into the held boolean state on every call.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.MutableState

class OpenLockDialogAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
