/*
 * Dismiss callback that hides the dialog by passing false to the setter.
 */
package com.dormeto.wetrack_mobile.lockSimulation

class CloseLockDialogDismiss(
    private val setShowDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
