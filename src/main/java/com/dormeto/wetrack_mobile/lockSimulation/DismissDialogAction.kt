package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.MutableState

// Click handler of the dialog button: logs the click and closes the dialog
internal class DismissDialogAction(private val openDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Same end state as CloseDialogAction, plus a line on standard output.
        println("dismiss button clicked")
        openDialog.value = false
    }
}
