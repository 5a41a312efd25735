/*
 * Draws the menu screen inside DefaultTheme; the confirm action installs it through setContent.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.content.Context
import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class ThemedScreenContent(private val activity: FlmSlmMenuActivity, private val context: Context) {
    @Composable
    operator fun invoke() {
        DefaultTheme {
            // A new ScreenContent is built and invoked on each composition.
            ScreenContent(activity, context)()
        }
    }

}
