/*
 * Renders a close icon button for the lock screen. A tap runs FinishActivityAction with the held
 * activity reference.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

// Icon button of the lock screen that closes the activity
internal class LockScreenCloseButton(private val activity: LockSimulationActivity_reference) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new FinishActivityAction is built on every recomposition because it is not wrapped in
        // remember.
        IconButton(onClick = FinishActivityAction(activity)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}
