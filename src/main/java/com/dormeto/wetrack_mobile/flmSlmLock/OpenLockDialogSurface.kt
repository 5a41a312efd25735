/*
 * Draws the open-lock dialog as a Surface with 16 dp rounded corners and a fixed dark background.
 * It composes OpenLockDialogContent inside that Surface.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * All five values go unchanged to OpenLockDialogContent. The MutableStates are shared objects, so
 * any change made there is also seen by whoever created them.
 */
internal class OpenLockDialogSurface(
    val txtFieldError: MutableState<String>,
    val txtQuestion: MutableState<String>,
    val setShowDialog: (Boolean) -> Unit,
    val focusManager: FocusManager,
    val activity: FlmSlmLockActivity
)

@Composable
internal operator fun OpenLockDialogSurface.invoke() {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color(0xFF0F233D),
        content = {
            OpenLockDialogContent(
                txtFieldError,
                txtQuestion,
                setShowDialog,
                focusManager,
                activity
            )()
        }
    )
}
