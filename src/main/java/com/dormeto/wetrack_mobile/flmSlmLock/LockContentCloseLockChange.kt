/*
 * Setter callback that writes the given flag into showCloseLockDialog, so Compose readers of that
 * state recompose.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.MutableState

private class LockContentCloseLockChange(
    private val showCloseLockDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { showCloseLockDialog.value = value }
}
