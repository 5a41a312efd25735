package com.dormeto.wetrack_mobile.lockSimulation

/**
 * Finishes the given activity, closing the whole lock simulation screen.
 */
class FinishActivityAction(
    private val activity: LockSimulationActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
