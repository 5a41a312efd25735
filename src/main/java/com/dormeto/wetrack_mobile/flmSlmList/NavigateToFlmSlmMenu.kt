package com.dormeto.wetrack_mobile.flmSlmList

import org.json.JSONObject

/**
 * Function object for navigating to the
 * menu page with the selected job data.
 *
 * Runs presenter to pass the job data
 *
 * @property activity The activity to navigate from
 * @property job The job data to be displayed
 */
internal class NavigateToFlmSlmMenu(
    private val activity: FlmSlmActivity,
    private val job: JSONObject
) : () -> Unit {
    /**
     * Holding the activity and job lets this act as a no-argument click handler; the presenter
     * does the navigation.
     */
    override fun invoke() {
        activity.flmSlmPresenter.navigateToFlmSlmMenu(job)
    }
}
