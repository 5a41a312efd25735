/*
 * Supplies composable content for the complete-job button: a click sets completeJobDialog to false
 * and then loadingDialog to true, and unlike the dismiss button its lambda is not remembered.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun flmSlmReportActivitySubmitButton(
    completeJobDialog: MutableState<Boolean>,
    loadingDialog: MutableState<Boolean>
): @Composable () -> Unit = {
    TextButton(
        onClick = {
            completeJobDialog.value = false
            loadingDialog.value = true
        },
        content = ComposableSingletonsFlmSlmReportActivityKt.completeJobButtonLabel
    )
}
