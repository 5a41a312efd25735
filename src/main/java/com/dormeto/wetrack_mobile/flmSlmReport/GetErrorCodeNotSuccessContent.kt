/*
 * Composable callable that draws the activity's report screen with its default arguments, wrapped
 * in DefaultTheme.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class GetErrorCodeNotSuccessContent(private val activity: FlmSlmReportActivity) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        DefaultTheme {
            activity.FlmSlmReportScreen()
        }
    }
}
