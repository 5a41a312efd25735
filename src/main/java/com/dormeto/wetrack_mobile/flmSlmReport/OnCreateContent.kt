/*
 * Composable callable that draws the activity's report screen with its default arguments and no
 * theme wrapper.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

class OnCreateContent(private val activity: FlmSlmReportActivity) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        activity.FlmSlmReportScreen()
    }
}
