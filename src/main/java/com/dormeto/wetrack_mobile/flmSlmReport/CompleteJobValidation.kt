/*
 * Acts as the click action of the complete-job step: it totals the cash denominations, clears the
 * four error states, re-checks the fields and then opens one of two dialogs. Every check runs and
 * writes its message into the matching error state, so all failing fields show at once rather than
 * one per tap. The activity's isOpenSafe flag, compared with the string "t", decides both whether
 * the serial checks apply and which dialog opens.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

/**
 * Checks the error list, remark, serial number and T-Bag serial number before a job is completed;
 * when they pass, it opens either the report dialog or the confirmation dialog.
 */
internal class CompleteJobValidation(
    private val resolveFieldError: androidx.compose.runtime.MutableState<String>,
    private val selectedValueError: androidx.compose.runtime.MutableState<String>,
    private val serialNumberFieldError: androidx.compose.runtime.MutableState<String>,
    private val tBagSerialNumberFieldError: androidx.compose.runtime.MutableState<String>,
    private val selectedValue: androidx.compose.runtime.MutableState<String>,
    private val activity: FlmSlmReportActivity,
    private val completeJobDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val denomination100: androidx.compose.runtime.MutableState<String>,
    private val denomination50: androidx.compose.runtime.MutableState<String>,
    private val denomination20: androidx.compose.runtime.MutableState<String>,
    private val denomination10: androidx.compose.runtime.MutableState<String>,
    private val denomination5: androidx.compose.runtime.MutableState<String>,
    private val denomination2: androidx.compose.runtime.MutableState<String>,
    private val denomination1: androidx.compose.runtime.MutableState<String>,
    private val totalDenominationAmount: androidx.compose.runtime.MutableState<String>,
    private val resolveRemark: androidx.compose.runtime.MutableState<String>,
    private val serialNumber: androidx.compose.runtime.MutableState<String>,
    private val tBagSerialNumber: androidx.compose.runtime.MutableState<String>,
    private val showReportDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Each count is parsed leniently, so blank or non-numeric text counts as 0; for example, 3
        // notes of 100 and 4 of 5 give 300 + 20 = 320.
        val sum100 = (denomination100.value.toIntOrNull() ?: 0) * 100
        val sum50 = (denomination50.value.toIntOrNull() ?: 0) * 50
        val sum20 = (denomination20.value.toIntOrNull() ?: 0) * 20
        val sum10 = (denomination10.value.toIntOrNull() ?: 0) * 10
        val sum5 = (denomination5.value.toIntOrNull() ?: 0) * 5
        val sum2 = (denomination2.value.toIntOrNull() ?: 0) * 2
        val sum1 = (denomination1.value.toIntOrNull() ?: 0) * 1
        val total = sum100 + sum50 + sum20 + sum10 + sum5 + sum2 + sum1

        // The total is written before any check, so it updates even when validation fails.
        totalDenominationAmount.value = total.toString()

        // Messages from an earlier tap are cleared first, so a field the user has since fixed does
        // not keep its old error.
        resolveFieldError.value = ""
        selectedValueError.value = ""
        serialNumberFieldError.value = ""
        tBagSerialNumberFieldError.value = ""

        var hasError = false
        val remarkValue = resolveRemark.value

        // A remark of 6 characters or fewer fails; for example, "broken" (6) is rejected and
        // "damaged" (7) passes.
        if (remarkValue.isEmpty() || remarkValue.length < 7) {
            resolveFieldError.value = "Field cannot be empty & must at least 7 character"
            hasError = true
        }

        // The list's placeholder entry counts as no error having been chosen.
        if (selectedValue.value == "Select an Error") {
            selectedValueError.value = "Please Select Error List"
            hasError = true
        }

        // Serial checks run only for open-safe jobs, and each field needs at least 2 characters.
        if (activity.isOpenSafe == "t") {
            val serialNumberValue = serialNumber.value
            if (serialNumberValue.isEmpty() || serialNumberValue.length < 2) {
                serialNumberFieldError.value = "Field cannot be empty"
                hasError = true
            }

            val tBagSerialNumberValue = tBagSerialNumber.value
            if (tBagSerialNumberValue.isEmpty() || tBagSerialNumberValue.length < 2) {
                tBagSerialNumberFieldError.value = "Field cannot be empty"
                hasError = true
            }
        }

        // Any failed check ends the call here, and no dialog opens.
        if (hasError) {
            return
        }

        // Open-safe jobs go to the report dialog, whose Complete Job button sends the serial and
        // denomination data; all other jobs get the confirmation dialog.
        if (activity.isOpenSafe == "t") {
            showReportDialog.value = true
        } else {
            completeJobDialog.value = true
        }
    }
}
