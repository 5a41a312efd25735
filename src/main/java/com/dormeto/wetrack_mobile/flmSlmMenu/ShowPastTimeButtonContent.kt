/*
 * Composes the dialog's text button, using the shared okButtonLabel content; clicking it runs
 * ShowPastTimeDialogDismiss with the same flag and picker.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.app.TimePickerDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ShowPastTimeButtonContent (private val showPastTimeDialog: MutableState<Boolean>, private val timePickerDialog: TimePickerDialog): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        // A new dismiss action holding the flag and picker is built on each composition.
        TextButton(onClick = ShowPastTimeDialogDismiss(showPastTimeDialog, timePickerDialog),
        content = ComposableSingletonsFlmSlmMenuActivity.okButtonLabel)
    }

}
