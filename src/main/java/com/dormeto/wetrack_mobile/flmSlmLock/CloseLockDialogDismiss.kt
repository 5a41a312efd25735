/*
 * Dismiss callback that hides the dialog by passing false to setShowDialog.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

internal class CloseLockDialogDismiss(
    private val setShowDialog: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() { setShowDialog(false) }
}
