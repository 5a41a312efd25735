/*
 * Dismiss callback that hides the dialog by passing false to its setter.
 */
package com.dormeto.wetrack_mobile.lock

internal class CloseLockDialogDismiss(private val setShowDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
