package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

// Content shown after a successful close-lock request: the information dialog over the lock screen
internal class LockSuccessContent(private val activity: LockSimulationActivity_reference) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The dialog is composed before the lock screen, and the answer passed is an empty string.
        activity.ShowInformationDialog("")
        activity.LockScreen()
    }
}
