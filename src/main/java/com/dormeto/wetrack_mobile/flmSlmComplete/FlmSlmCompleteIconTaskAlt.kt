/*
 * Shows the outlined Material task-alt icon with an empty content description and Icon's default
 * size and tint.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.runtime.Composable

@Composable
fun FlmSlmCompleteIconTaskAlt() {
    Icon(imageVector = Icons.Outlined.TaskAlt, contentDescription = "")
}
