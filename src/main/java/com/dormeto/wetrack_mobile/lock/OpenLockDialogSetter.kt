/*
 * Boolean setter that copies the requested visibility straight into the shared open-lock dialog
 * state.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.MutableState

private class OpenLockDialogSetter(private val showOpenLockDialog: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        showOpenLockDialog.value = isOpen
    }
}
