/*
 * Supplies a stored composable lambda showing a white "Lock" label, shaped for a RowScope button
 * content slot.
 */
package com.dormeto.wetrack_mobile.jobMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val LockButtonContent: @Composable RowScope.() -> Unit =
{
    Text("Lock", color = Color.White)
}
