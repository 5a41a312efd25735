package com.dormeto.wetrack_mobile.lockSimulation

import androidx.activity.ComponentActivity

/**
 * Finishes the given activity, closing the whole lock simulation screen (either variant).
 * Each click calls finish again, even if the activity is already finishing.
 */
class FinishActivityAction(
    private val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
