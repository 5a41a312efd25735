/*
 * Renders an OK text button whose click runs DismissDialogAction on the shared open-dialog state.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Text button of the information dialog
internal class DismissButton(private val openDialog: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on openDialog, so the same handler object is reused across recompositions until
        // that state object changes.
        TextButton(onClick = remember(openDialog) { DismissDialogAction(openDialog) }) {
            Text(text = "OK")
        }
    }
}
