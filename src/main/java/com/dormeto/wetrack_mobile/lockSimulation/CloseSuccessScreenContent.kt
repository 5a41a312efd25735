package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

/**
 * The main screen drawn after the lock was closed successfully.
 */
class CloseSuccessScreenContent(private val activity: LockSimulationActivity): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // This prints on every recomposition, not once per successful close.
        println("redraw screen")
        // The LOCK image is paired with the close message.
        activity.MainScreen("Close KABA successful", LockSimulationActivity.LockImageType.LOCK)
    }
}
