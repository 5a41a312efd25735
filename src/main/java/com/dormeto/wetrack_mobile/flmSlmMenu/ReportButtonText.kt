/*
 * Draws a fixed white "Report" label; the RowScope receiver means it can only be called inside row
 * content.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.ReportButtonText() {
    Text(
        text = "Report",
        color = Color.White
    )
}
