/*
 * Shows the fixed label "Home" with default Material Text styling.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun FlmSlmCompleteTextHome() {
    Text("Home")
}
