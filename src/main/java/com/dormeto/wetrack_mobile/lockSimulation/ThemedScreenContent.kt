package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

/**
 * Themed content shown while the open-lock request is running: the loading screen
 * over the main screen.
 */
class ThemedScreenContent(
    private val activity: LockSimulationActivity
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // setContent replaces the whole tree, so the theme must be applied again here. The
        // trailing () composes the content in place.
        DefaultTheme {
            LoadingAndMainScreenContent(activity)()
        }
    }
}
