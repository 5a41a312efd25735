/*
 * Decides what the transit button opens from the activity's job status and type.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.app.TimePickerDialog
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState

class TransitButtonClick (private val activity: FlmSlmMenuActivity, private val transitDialog: MutableState<Boolean>, private val timePickerDialog: TimePickerDialog): () -> Unit {
    override fun invoke() {
        // The status and type checks are exact, case-sensitive string matches.
        if (activity.jobStatus.equals("Assigned")) {
            if (activity.jobType == "FLM") {
                // On API 30+ the transit dialog is shown first; older versions open the time picker directly
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    transitDialog.value = true
                    // Only this branch shows the toast. For example, status "Assigned" with type
                    // "SLM", or any other status, goes straight to the dialog with no toast.
                    Toast.makeText(activity.appContext, "Please Inform Person In charge Your Estimated Arrival Time", Toast.LENGTH_SHORT).show()
                } else {
                    timePickerDialog.show()
                }
            } else {
                transitDialog.value = true
            }
        } else {
            transitDialog.value = true
        }
    }
}
