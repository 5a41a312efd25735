/*
 * Renders a Cancel button that hides the transit dialog by clearing its shared visibility flag.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DismissButtonContent(private val transitDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Because the action is remembered keyed on the state, recompositions reuse one action
        // object.
        TextButton(
            onClick = remember(transitDialog) { DismissTransitDialogAction(transitDialog) },
            content = { Text("Cancel") }
        )
    }

}
