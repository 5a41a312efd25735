/*
 * Composable wrapper that draws the close-lock dialog's rounded dark card and places the dialog
 * content inside it, forwarding all shared state unchanged.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Holds the error text, seal text, visibility setter, focus manager and activity only to pass them
 * on.
 */
internal class CloseLockDialogSurface(
    private val txtFieldError: MutableState<String>,
    private val txtSealField: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit,
    private val focusManager: FocusManager,
    private val activity: LockActivity
) {
    @Composable
    operator fun invoke() {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF0F233D),
            elevation = 0.dp
        ) {
            // Builds a CloseLockDialogContent from the same five values and invokes it at once, so
            // each recomposition creates a new instance.
            CloseLockDialogContent(txtFieldError, txtSealField, setShowDialog, focusManager, activity)()
        }
    }
}
