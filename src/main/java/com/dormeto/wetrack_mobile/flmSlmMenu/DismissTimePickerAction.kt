/*
 * Cancels a transit time pick: hides the dialog and picker, then clears both the shown time and
 * the activity's stored time.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.app.TimePickerDialog
import androidx.compose.runtime.MutableState

class DismissTimePickerAction(
    private val transitDialog: MutableState<Boolean>,
    private val timePickerDialog: TimePickerDialog,
    private val time: MutableState<String>,
    private val activity: FlmSlmMenuActivity
) : () -> Unit {
    override fun invoke() {
        transitDialog.value = false
        timePickerDialog.dismiss()
        time.value = ""
        // Confirm reads pickTime when clicked, so clearing it drops the discarded choice.
        activity.pickTime = ""
    }
}
