/*
 * Draws the menu screen inside DefaultTheme with the given error message, the same call that
 * OnCompleteJobErrorContent makes.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class UpdateTransitStatusErrorContent(
    private val activity: FlmSlmMenuActivity,
    private val errorMessage: String
) {
    @Composable
    fun Content() {
        DefaultTheme { activity.FlmSlmMenuScreen(activity, errorMessage) }
    }
}
