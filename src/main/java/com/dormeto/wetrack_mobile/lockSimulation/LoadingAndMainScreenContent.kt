package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

/**
 * This Composable is the contents of the LockSimulationActivity activity when a REST call is in progress
 */
class LoadingAndMainScreenContent(
    private val activity: LockSimulationActivity
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Both screens are emitted on every composition, the loading screen first and then the
        // main screen.
        activity.LoadingScreen()
        activity.MainScreen()
    }
}
