/*
 * Draws the main screen with the UNLOCK image, captioned with the given answer; kabaAnswer "42"
 * shows "KABA Answer : 42".
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

class OpenSuccessScreenContent(
    private val activity: LockSimulationActivity,
    private val kabaAnswer: String
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        activity.MainScreen("KABA Answer : $kabaAnswer", LockSimulationActivity.LockImageType.UNLOCK)
    }
}
