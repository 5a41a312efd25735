/*
 * Renders a text button that, when tapped, hides the report dialog and turns on the loading flag.
 * It then passes the activity's job and user ids, plus the current value of every shared form
 * state, to the presenter's completeJob. CompleteJobValidation opens this dialog only for
 * open-safe jobs, and only after its checks pass. The denomination fields go to the presenter as
 * the raw strings typed, not as the parsed counts.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The Complete Job button: sends the whole complete-job payload from the open-safe report dialog.
 */
internal class CompleteJobButton(
    private val loadingDialog: MutableState<Boolean>,
    private val activity: FlmSlmReportActivity,
    private val selectedValue: MutableState<String>,
    private val showReportDialog: MutableState<Boolean>,
    private val resolveRemark: MutableState<String>,
    private val isResolve: MutableState<Boolean>,
    private val serialNumber: MutableState<String>,
    private val tBagSerialNumber: MutableState<String>,
    private val denomination100: MutableState<String>,
    private val denomination50: MutableState<String>,
    private val denomination20: MutableState<String>,
    private val denomination10: MutableState<String>,
    private val denomination5: MutableState<String>,
    private val denomination2: MutableState<String>,
    private val denomination1: MutableState<String>
) {

    @Composable
    operator fun invoke() {
        // The values are read inside the click lambda, so the presenter gets what the fields hold
        // at the moment of the tap rather than at composition.
        androidx.compose.material.TextButton(
            onClick = {
                showReportDialog.value = false
                loadingDialog.value = true
                activity.flmSlmReportPresenter.completeJob(
                    activity.jobId,
                    activity.userId,
                    selectedValue.value,
                    resolveRemark.value,
                    isResolve.value,
                    serialNumber.value,
                    tBagSerialNumber.value,
                    denomination100.value,
                    denomination50.value,
                    denomination20.value,
                    denomination10.value,
                    denomination5.value,
                    denomination2.value,
                    denomination1.value
                )
            },
            content = {
                Text(text = "Complete Job")
            }
        )
    }
}
