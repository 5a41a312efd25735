package com.dormeto.wetrack_mobile.lockSimulation

/**
 * The dismiss action used inside the open-lock dialog content
 * @param setShowDialog - the (Boolean) -> Unit method that sets whether the dialog is shown
 */
class NestedDialogDismissAction(
    private val setShowDialog: (value: Boolean) -> Unit
): () -> Unit {
    override operator fun invoke() {
        // This only hides the dialog. The entered question and error text are left unchanged.
        setShowDialog(false)
    }
}
