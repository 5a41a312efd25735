/*
 * Composable callable that draws the activity's report screen inside DefaultTheme, showing the
 * given error message with loading turned off.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class JobNotSuccessContent(private val activity: FlmSlmReportActivity, private val errorMessage: String) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        DefaultTheme {
            activity.FlmSlmReportScreen(message = errorMessage, isLoading = false)
        }
    }
}
