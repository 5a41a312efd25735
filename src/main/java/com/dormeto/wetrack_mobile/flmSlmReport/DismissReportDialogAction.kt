package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/**
 * Closes the FLM / SLM report dialog without completing the job.
 */
private class DismissReportDialogAction(
    private val showReportDialog: MutableState<Boolean>
) : () -> Unit {

    /**
     * Only hides the dialog. Nothing is submitted and no field is reset.
     */
    override fun invoke() {
        showReportDialog.value = false
    }
}
