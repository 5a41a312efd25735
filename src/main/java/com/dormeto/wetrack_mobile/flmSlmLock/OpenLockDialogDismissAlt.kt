/*
 * Private callback that, like OpenLockDialogDismiss, passes false to setShowDialog.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

private class OpenLockDialogDismissAlt(
    private val setShowDialog: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() { setShowDialog(false) }
}
