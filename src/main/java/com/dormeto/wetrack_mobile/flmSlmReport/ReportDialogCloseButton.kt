/*
 * Renders a Cancel text button whose click only sets the shared dialog state to false.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * The report dialog's close button: closes the FLM / SLM report dialog without submitting.
 */
private class ReportDialogCloseButton(
    private val showReportDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // The click lambda is remembered per state object, so recompositions reuse it until a
        // different state is passed in.
        androidx.compose.material.TextButton(
            onClick = remember(showReportDialog) {
                {
                    showReportDialog.value = false
                }
            },
            content = {
                Text(text = "Cancel")
            }
        )
    }
}
