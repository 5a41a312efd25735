/*
 * Shows the filled Material home icon with an empty content description and Icon's default size
 * and tint.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable

@Composable
fun FlmSlmCompleteIconHome() {
    Icon(imageVector = Icons.Default.Home, contentDescription = "")
}
