/*
 * Same as the dismiss callback: it hides the dialog by passing false.
 */
package com.dormeto.wetrack_mobile.lockSimulation

class CloseLockDialogDismissNested(
    private val setShowDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
