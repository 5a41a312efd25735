/*
 * Wraps the complete-job confirm step as a no-argument function object. It holds the report
 * screen's Compose state holders and, when invoked, swaps the confirm dialog for a loading dialog.
 * It then hands the current form values to the screen's presenter.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/**
 * Complete Job Dialog, complete current job.
 */
class CompleteJobAction(
    private val completeJobDialog: MutableState<Boolean>,
    private val loadingDialog: MutableState<Boolean>,
    private val activity: FlmSlmReportActivity,
    private val selectedValue: MutableState<String>,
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
) : () -> Unit {
    /**
     * Each state's value is read when the action is invoked, not when it is constructed, so the
     * presenter gets whatever the form holds at the moment the user confirms.
     */
    override fun invoke() {
        completeJobDialog.value = false
        // The confirm dialog is closed before loading is shown; nothing in this method sets
        // loadingDialog back to false.
        loadingDialog.value = true
        // Denomination counts are passed as raw strings, ordered 100 down to 1, with no parsing or
        // validation here.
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
            denomination1.value,
        )
    }
}
