package com.dormeto.wetrack_mobile.lockSimulation

/**
 * The action to apply when the open-lock dialog is dismissed
 * @param setShowDialog - the (Boolean) -> Unit method that sets whether the dialog is shown
 */
class DialogDismissAction(
    private val setShowDialog: (value: Boolean) -> Unit
): () -> Unit {
    override operator fun invoke() {
        // This only hides the dialog. The question and error text keep their values.
        setShowDialog(false)
    }
}
