/*
 * Draws the menu screen inside DefaultTheme and passes no error message, unlike the error variant.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class UpdateTransitStatusContent(
    private val activity: FlmSlmMenuActivity
) {
    @Composable
    fun Content() {
        DefaultTheme { activity.FlmSlmMenuScreen(activity) }
    }
}
