package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

/**
 * Themed content set after the lock was closed successfully.
 */
class CloseSuccessThemedContent(
    private val activity: LockSimulationActivity
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // CloseSuccessScreenContent applies no theme itself, so DefaultTheme is supplied here.
        DefaultTheme {
            CloseSuccessScreenContent(activity)()
        }
    }
}
