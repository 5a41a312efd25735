/*
 * Draws a fixed cyan "YES" label, identical to YesDialogButtonText; callable only within a
 * RowScope such as Button content.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.YesTextButtonText() {
    Text(
        text = "YES",
        color = Color.Cyan
    )
}
