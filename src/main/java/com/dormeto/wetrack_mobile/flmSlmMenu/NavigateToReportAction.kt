/*
 * Opens the report through the presenter, passing the job read at click time.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

class NavigateToReportAction(private val activity : FlmSlmMenuActivity) : () -> Unit {
    override fun invoke(){
        activity.flmSlmMenuPresenter.navigateToFlmSlmReport(activity.job)
    }
}
