package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Rounded 16 dp surface around the close-lock dialog body. Every argument goes unchanged to
 * LockSimulationActivityCloseLockDialogContent, and the surface keeps no state of its own.
 */
@Composable
fun CloseLockDialogSurface(
    txtFieldError: MutableState<String>,
    txtSealField: MutableState<String>,
    setShowDialog: (Boolean) -> Unit,
    focusManager: FocusManager,
    activity: LockSimulationActivity
) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color(0xFF0F233D),
        content = {
            LockSimulationActivityCloseLockDialogContent(
                txtFieldError,
                txtSealField,
                setShowDialog,
                focusManager,
                activity
            ).Content()
        }
    )
}
