/*
 * Renders the open-lock result in a fixed order: first an information dialog with the answer text,
 * then the activity's lock screen.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable

class LockSimulationActivityReferenceOpenLockSuccessContent(private val activity: LockSimulationActivity_reference, private val kabaAnswer: String)
{
    @Composable
    fun invoke()
    {
        activity.ShowInformationDialog(kabaAnswer);

        activity.LockScreen();
    }
}
