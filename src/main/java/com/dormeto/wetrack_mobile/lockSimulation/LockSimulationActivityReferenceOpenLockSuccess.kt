/*
 * Shows the open-lock success screen in the default theme. It passes the activity and the server's
 * answer text to the content class that renders both.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class LockSimulationActivityReferenceOpenLockSuccess (private val activity: LockSimulationActivity_reference, private val kabaAnswer: String)
{
    @Composable
    fun invoke()
    {
        DefaultTheme {
            LockSimulationActivityReferenceOpenLockSuccessContent(activity, kabaAnswer).invoke();
        }
    }
}
