package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class MessageDialogConfirmButton(private val messageDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // The click lambda is remembered per state object, so recompositions reuse it until a
        // different state is passed in.
        TextButton(
            onClick = remember(messageDialog) { { messageDialog.value = false } }
        ) {
            ConfirmButtonLabel()
        }
    }
}
