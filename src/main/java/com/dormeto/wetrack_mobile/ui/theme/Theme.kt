/*
 * Wraps content in MaterialTheme with its default colours, typography and shapes.
 */
package com.dormeto.wetrack_mobile.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun DefaultTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
