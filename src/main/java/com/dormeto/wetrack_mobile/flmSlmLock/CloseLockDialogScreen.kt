/*
 * Composable that frames the dialog in a Surface with 16 dp rounded corners and a fixed fill
 * colour, and passes every constructor argument unchanged to CloseLockDialogPanel.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class CloseLockDialogScreen(
    private val txtFieldError: MutableState<String>,
    private val txtSealField: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit,
    private val focusManager: FocusManager,
    private val activity: FlmSlmLockActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Color reads the Long as ARGB, and the leading 0xFF alpha byte makes the fill fully
        // opaque.
        Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFF0F233D)) {
            CloseLockDialogPanel(txtFieldError, txtSealField, setShowDialog, focusManager, activity)()
        }
    }
}
