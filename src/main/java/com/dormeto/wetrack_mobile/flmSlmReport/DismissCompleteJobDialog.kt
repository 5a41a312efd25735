package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/**
 * Complete Job Dialog, dismiss complete job dialog (set as false).
 */
class DismissCompleteJobDialog(
    private val completeJobDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Only hides the dialog; no job data is sent or changed.
     */
    override fun invoke() {
        completeJobDialog.value = false
    }
}
