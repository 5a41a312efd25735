/*
 * Connects the FLM/SLM menu view to its model. Alarm, lock and report requests go straight back to
 * the view. Transit updates and job completion go through the model's API calls, and each outcome
 * is routed to the view's matching success or error callback.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import org.json.JSONObject

class FlmSlmMenuPresenter(private val flmSlmMenuInterfaceView: FlmSlmMenuInterface.View) :
    FlmSlmMenuInterface.Presenter {

    /**
     * The model is created here rather than passed in, so each presenter has its own model and
     * RestApi.
     */
    private val flmSlmMenuModel = FlmSlmMenuModel()

    override fun proceedToAlarm(job: JSONObject) {
        flmSlmMenuInterfaceView.onProcessToAlarm(job)
    }

    override fun proceedToLock(job: JSONObject) {
        flmSlmMenuInterfaceView.onProcessToLock(job)
    }

    override fun updateTransitStatus(jobId: String, userId: String, pickTime: String) {
        // On success only the server's data object reaches the view. On failure only the message
        // is passed on, and the JSON object is dropped.
        flmSlmMenuModel.updateTransitStatusUsingAPI(jobId, userId, pickTime){ wasSuccessful, errorMessage, jsonObject ->
            if (wasSuccessful){
                flmSlmMenuInterfaceView.onUpdateTransitStatus(jsonObject)
            }else{
                // error
                flmSlmMenuInterfaceView.onUpdateTransitStatusError(errorMessage)
            }
        }

    }

    override fun navigateToFlmSlmReport(job: JSONObject) {
        flmSlmMenuInterfaceView.onNavigateToFlmSlmReport(job)
    }

    override fun completeJob(flmSlmId: String, userId: String) {
        flmSlmMenuModel.completeJobUsingAPI(flmSlmId, userId){ wasSuccessful, errorMessage, ->
            if (wasSuccessful){
                flmSlmMenuInterfaceView.onCompleteJob()
            }else{
                flmSlmMenuInterfaceView.onCompleteJobError(errorMessage)
            }
        }
    }
}
