/*
 * Adapts a boolean state into a (Boolean) -> Unit setter that stores each value as given.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.MutableState

class OpenLockDialogSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
