/*
 * Closes the transit dialog by clearing its flag, then opens the time picker for the arrival time.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.app.TimePickerDialog
import androidx.compose.runtime.MutableState

class TransitDialogDismiss (private val transitDialog: MutableState<Boolean>, private val timePickerDialog: TimePickerDialog): () -> Unit{
    override fun invoke() {
        transitDialog.value = false
        timePickerDialog.show()
    }

}
