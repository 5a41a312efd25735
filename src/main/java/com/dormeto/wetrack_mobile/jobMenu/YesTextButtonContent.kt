/*
 * Supplies a stored composable lambda showing a cyan "YES" label, for RowScope button content such
 * as a dialog choice.
 */
package com.dormeto.wetrack_mobile.jobMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val YesTextButtonContent: @Composable RowScope.() -> Unit =
{
    Text("YES", color = Color.Cyan)
}
