/*
 * File-private callback that shows the open-lock dialog by setting the shared flag to true.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.MutableState

private class OpenLockDialogOpener(private val showOpenLockDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showOpenLockDialog.value = true
    }
}
