/*
 * Click handler that sets showCloseLockDialog to true; repeated clicks leave it true.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.MutableState

private class LockContentCloseLockClick(
    private val showCloseLockDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { showCloseLockDialog.value = true }
}
