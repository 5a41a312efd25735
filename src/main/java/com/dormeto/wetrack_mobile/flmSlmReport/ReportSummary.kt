/*
 * Shows a read-only summary in white text: the activity's job type, both serials, one line per
 * denomination count from 100 down to 1, and the total. Every value is read from the passed
 * states, so a change to any of them redraws the summary.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Summary of an open-safe report before it is sent: the serials, the count of each denomination
 * and the total that CompleteJobValidation worked out.
 */
@Composable
fun ReportSummary(
    activity: FlmSlmReportActivity,
    serialNumber: MutableState<String>,
    tBagSerialNumber: MutableState<String>,
    denomination100: MutableState<String>,
    denomination50: MutableState<String>,
    denomination20: MutableState<String>,
    denomination10: MutableState<String>,
    denomination5: MutableState<String>,
    denomination2: MutableState<String>,
    denomination1: MutableState<String>,
    totalDenominationAmount: MutableState<String>
) {
    Column {
        Text("Report Summary (${activity.jobType})", color = Color.White, fontWeight = FontWeight.Bold)
        Text("Serial: ${serialNumber.value}", color = Color.White)
        Text("TBag Serial: ${tBagSerialNumber.value}", color = Color.White)
        listOf(
            "100" to denomination100, "50" to denomination50, "20" to denomination20, "10" to denomination10,
            "5" to denomination5, "2" to denomination2, "1" to denomination1
        ).forEach { (value, count) ->
            Text("$value x ${count.value.ifEmpty { "0" }}", color = Color.White)
        }
        // The total is shown as stored; nothing here sums the counts.
        Text("Total: ${totalDenominationAmount.value}", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
