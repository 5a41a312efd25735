/*
 * Shows the close-lock success screen by wrapping the lock success content, built from the given
 * activity, in the app's default theme.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class LockSimulationActivityReferenceCloseLockSuccess (private val activity: LockSimulationActivity_reference)
{
    @Composable
    fun invoke()
    {
        DefaultTheme {
            LockSuccessContent(activity)();
        }
    }
}
