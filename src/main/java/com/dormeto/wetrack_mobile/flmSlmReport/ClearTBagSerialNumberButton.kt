/*
 * Supplies composable content that shows a clear icon button only while tBagSerialNumber is
 * non-blank, so whitespace-only text shows no button.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal fun flmSlmReportActivityClearTBagSerialNumberButton(tBagSerialNumber: MutableState<String>): @Composable () -> Unit = {
    if (tBagSerialNumber.value.isNotBlank()) {
        // Clicking the button empties the state through the clear action, and remember keyed on
        // the state reuses one click lambda.
        IconButton(
            onClick = remember(tBagSerialNumber) { flmSlmReportActivityClearTBagSerialNumberAction(tBagSerialNumber) },
            content = ComposableSingletonsFlmSlmReportActivityKt.clearIcon
        )
    }
}
