/*
 * Draws the activity's menu screen directly, with no DefaultTheme wrapper and no error message.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.runtime.Composable

class OnCreateContent(
    private val activity: FlmSlmMenuActivity
) {
    @Composable
    fun Content() {
        activity.FlmSlmMenuScreen(activity)
    }
}
