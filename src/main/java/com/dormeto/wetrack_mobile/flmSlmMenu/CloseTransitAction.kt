/*
 * Click handler that swaps the transit dialog for the time picker.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.app.TimePickerDialog
import androidx.compose.runtime.MutableState

class CloseTransitAction(
    private val transitDialog: MutableState<Boolean>,
    private val timePickerDialog: TimePickerDialog
) : () -> Unit {
    override fun invoke(){
        // The flag is shared Compose state, so composables that read it recompose after this
        // write.
        transitDialog.value = false
        timePickerDialog.show()
    }
}
