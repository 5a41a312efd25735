/*
 * Draws a fixed cyan "OK" label, usable only inside a RowScope such as a Button's content.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.OkTextButtonText(){
    Text(text = "OK", color = Color.Cyan)
}
