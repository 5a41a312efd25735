/*
 * File-private dismiss callback that hides the dialog by passing false to its setter.
 */
package com.dormeto.wetrack_mobile.lock

private class OpenLockDialogDismissInner(private val setShowDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
