package com.dormeto.wetrack_mobile.lockSimulation

// Click handler that finishes the activity
internal class FinishActivityAction(private val activity: LockSimulationActivity_reference) : () -> Unit {
    /**
     * Each click calls finish again, even if the activity is already finishing.
     */
    override fun invoke() {
        activity.finish()
    }
}
