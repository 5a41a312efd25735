/*
 * Setter callback that writes the passed flag, true or false, straight into showOpenLockDialog.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.MutableState

private class LockContentOpenLockChange(
    private val showOpenLockDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { showOpenLockDialog.value = value }
}
