/*
 * Draws a fixed white "Alarm" label; the RowScope receiver limits callers to row content, such as
 * a Button's.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.AlarmButtonText() {
    Text(
        text = "Alarm",
        color = Color.White
    )
}
