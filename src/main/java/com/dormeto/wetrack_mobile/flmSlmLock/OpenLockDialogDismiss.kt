/*
 * Dismiss callback for the open-lock dialog that calls setShowDialog with false.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

internal class OpenLockDialogDismiss(
    private val setShowDialog: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() { setShowDialog(false) }
}
