package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

/**
 * This composable is the content of the activity set in onCreate(): the main screen with its defaults.
 */
class OnCreateContent(
    private val activity: LockSimulationActivity
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // MainScreen gets no arguments, so its default text and image apply.
        activity.MainScreen()
    }
}
