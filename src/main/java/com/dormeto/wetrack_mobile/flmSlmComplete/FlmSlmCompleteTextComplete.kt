/*
 * Shows the fixed label "Complete Job" with default Material Text styling.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun FlmSlmCompleteTextComplete() {
    Text("Complete Job")
}
