/*
 * Passes the activity's job to its presenter's proceedToAlarm when invoked.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

class ProceedToAlarmAction(private val activity: FlmSlmMenuActivity) : () -> Unit {
    override fun invoke() {
        activity.flmSlmMenuPresenter.proceedToAlarm(activity.job)
    }
}
