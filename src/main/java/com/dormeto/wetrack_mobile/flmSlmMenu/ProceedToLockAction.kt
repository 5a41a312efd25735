/*
 * Passes the activity's job to its presenter's proceedToLock when invoked.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

class ProceedToLockAction(private val activity: FlmSlmMenuActivity) : () -> Unit {
    override fun invoke() {
        activity.flmSlmMenuPresenter.proceedToLock(activity.job)
    }
}
