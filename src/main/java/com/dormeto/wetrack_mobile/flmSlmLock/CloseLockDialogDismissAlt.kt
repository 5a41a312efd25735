/*
 * Private callback that, like CloseLockDialogDismiss, passes false to setShowDialog.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

private class CloseLockDialogDismissAlt(
    private val setShowDialog: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() { setShowDialog(false) }
}
