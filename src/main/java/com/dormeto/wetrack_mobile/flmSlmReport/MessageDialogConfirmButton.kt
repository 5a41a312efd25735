/*
 * Composable OK button that hides a message dialog by setting its shared visibility flag to false
 * when tapped.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope

class MessageDialogConfirmButton(private val messageDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // The click lambda is remembered per state object, so recomposition reuses it until a
        // different flag is passed in.
        TextButton(
            onClick = remember(messageDialog) { { messageDialog.value = false } }
        ) {
            ConfirmButtonLabel()
        }
    }
}

@Composable
private fun RowScope.ConfirmButtonLabel() {
    Text(text = "OK")
}
