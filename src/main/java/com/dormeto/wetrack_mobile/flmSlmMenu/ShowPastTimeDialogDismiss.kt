/*
 * Closes the past-time error dialog by clearing its flag, then reopens the time picker so another
 * time can be chosen.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.app.TimePickerDialog
import androidx.compose.runtime.MutableState

class ShowPastTimeDialogDismiss (private val showPastTimeDialog: MutableState<Boolean>, private val timePickerDialog: TimePickerDialog): () -> Unit{
    override fun invoke() {
        showPastTimeDialog.value = false
        timePickerDialog.show()
    }

}
