/*
 * Supplies a stored composable lambda showing a white "Complete" label, usable wherever RowScope
 * button content is expected.
 */
package com.dormeto.wetrack_mobile.jobMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val CompleteButtonContent: @Composable RowScope.() -> Unit =
{
    Text("Complete", color = Color.White)
}
