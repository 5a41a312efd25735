/*
 * Supplies a stored composable lambda showing a white "Alarm" label, shaped for a RowScope button
 * content slot.
 */
package com.dormeto.wetrack_mobile.jobMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val AlarmButtonContent: @Composable RowScope.() -> Unit =
{
    Text("Alarm", color = Color.White)
}
