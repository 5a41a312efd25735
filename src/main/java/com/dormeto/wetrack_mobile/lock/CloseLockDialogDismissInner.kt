/*
 * File-private dismiss callback that hides the dialog by calling setShowDialog(false).
 */
package com.dormeto.wetrack_mobile.lock

private class CloseLockDialogDismissInner(private val setShowDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
