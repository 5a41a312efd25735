/*
 * A click handler written as a function object: each call sets the activity's
 * openInformationDialog state to true.
 */
package com.dormeto.wetrack_mobile.lockSimulation

/**
 * Click handler of the info icon: opens the information dialog.
 */
class MainScreenIconButtonOnClick(
    private val activity: LockSimulationActivity
) : () -> Unit {
    override fun invoke() {
        activity.openInformationDialog.value = true
    }
}
