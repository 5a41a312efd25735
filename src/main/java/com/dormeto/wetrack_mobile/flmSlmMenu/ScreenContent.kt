/*
 * Draws the menu screen by calling the activity's FlmSlmMenuScreen with the stored context.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.content.Context
import androidx.compose.runtime.Composable

class ScreenContent(private val activity: FlmSlmMenuActivity, private val context: Context) {
    @Composable
    operator fun invoke() {
        activity.FlmSlmMenuScreen(context)
    }

}
