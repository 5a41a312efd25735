/*
 * Wraps OpenSuccessScreenContent in DefaultTheme, passing the activity and kabaAnswer through
 * unchanged, so the unlocked screen is drawn under that theme.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class OpenSuccessThemedContent(
    private val activity: LockSimulationActivity,
    private val kabaAnswer: String
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        DefaultTheme {
            OpenSuccessScreenContent(activity, kabaAnswer)()
        }
    }



}
