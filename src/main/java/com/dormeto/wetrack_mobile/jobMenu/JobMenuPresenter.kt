/*
 * Relays job-menu actions to the view: alarm and lock requests go straight back to it, while
 * completion goes through the model and returns as success or error.
 */
package com.dormeto.wetrack_mobile.jobMenu

import org.json.JSONObject

class JobMenuPresenter(private val jobMenuInterfaceView: JobMenuInterface.View) : JobMenuInterface.Presenter {

    private val jobMenuModel: JobMenuModel = JobMenuModel()

    override fun proceedToAlarm(job: JSONObject) {
        jobMenuInterfaceView.onProcessToAlarm(job)
    }

    override fun proceedToLock(job: JSONObject) {
        jobMenuInterfaceView.onProcessToLock(job)
    }

    override fun completeJob(deliveryNoteDetailId: String, userId: String) {

        // The model's message is empty on success, so it is forwarded only when the request fails.
        jobMenuModel.completeJobUsingAPI(deliveryNoteDetailId, userId) { isSuccess, errorMessage ->

            if (isSuccess) {
                jobMenuInterfaceView.onCompleteJob()
            } else {
                jobMenuInterfaceView.onCompleteJobError(errorMessage)
            }

        }

    }
}
