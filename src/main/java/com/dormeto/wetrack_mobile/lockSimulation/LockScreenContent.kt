package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

// Content set in onCreate: the lock screen
internal class LockScreenContent(private val activity: LockSimulationActivity_reference) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Sets only the lock screen, with no dialog on top.
        activity.LockScreen()
    }
}
