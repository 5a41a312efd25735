/*
 * Click handler that sets showOpenLockDialog to true and never clears it.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.MutableState

private class LockContentOpenLockClick(
    private val showOpenLockDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { showOpenLockDialog.value = true }
}
