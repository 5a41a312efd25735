/*
 * No-argument callback that hides a dialog by writing false to its shared open flag.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.MutableState

// Closes the information dialog
internal class CloseDialogAction(private val openDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
