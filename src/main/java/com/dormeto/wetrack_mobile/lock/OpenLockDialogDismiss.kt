/*
 * Dismiss callback that hides the open-lock dialog by calling setShowDialog(false).
 */
package com.dormeto.wetrack_mobile.lock

internal class OpenLockDialogDismiss(private val setShowDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
