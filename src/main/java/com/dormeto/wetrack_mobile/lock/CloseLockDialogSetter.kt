/*
 * Boolean setter that writes the requested open or closed flag straight into the shared
 * dialog-visibility state.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.MutableState

private class CloseLockDialogSetter(private val showCloseLockDialog: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        showCloseLockDialog.value = isOpen
    }
}
