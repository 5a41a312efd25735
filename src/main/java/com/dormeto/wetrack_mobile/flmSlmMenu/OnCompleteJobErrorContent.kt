/*
 * Draws the menu screen inside DefaultTheme, passing the given job-completion error message on to
 * it.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class OnCompleteJobErrorContent(
    private val activity: FlmSlmMenuActivity,
    private val errorMessage: String
) {
    @Composable
    fun Content() {
        DefaultTheme { activity.FlmSlmMenuScreen(activity, errorMessage) }
    }
}
