package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The content of the open-lock dialog, drawn on a rounded dark surface.
 *
 * param txtFieldError - the MutableState<String> holding the error shown for the question field
 * param txtQuestion - the MutableState<String> holding the entered question
 * param setShowDialog - the (Boolean) -> Unit that sets whether the dialog is shown
 */
class OpenLockDialogContent(
    private val txtFieldError: MutableState<String>,
    private val txtQuestion: MutableState<String>,
    private val setShowDialog: (value: Boolean) -> Unit,
    private val focusManager: FocusManager,
    private val activity: LockSimulationActivity
): @Composable () -> Unit {
    /**
     * This class only supplies the rounded shape and the colour. All five arguments, including
     * focusManager, are passed unchanged to OpenLockDialogSurfaceContent.
     */
    @Composable
    override operator fun invoke() {
        // Color takes ARGB here, and the leading FF makes the surface fully opaque.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF0F233D), // a Dark Blue
            content = { OpenLockDialogSurfaceContent(txtFieldError, txtQuestion, setShowDialog, focusManager, activity) }
        )
    }
}
