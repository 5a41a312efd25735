/*
 * "Done" button whose tap hides the transit dialog and shows the supplied time picker.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.app.TimePickerDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

@Composable
fun TimePickerButton(
    transitDialog: MutableState<Boolean>,
    timePickerDialog: TimePickerDialog
) {
    // The action is rebuilt on each recomposition but holds only the two references it is given.
    TextButton(onClick = CloseTransitAction(transitDialog,timePickerDialog)) {
        Text(
            text = "Done",
            fontSize = 16.sp
        )
    }
}
