/*
 * File-private callback that shows the dialog by setting the shared MutableState flag to true.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.MutableState

private class CloseLockDialogOpener(private val showCloseLockDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCloseLockDialog.value = true
    }
}
