/*
 * Declares the view, presenter and model contracts for the job menu. The presenter takes the
 * user's actions, and the view receives either job results or error messages. The model makes API
 * calls that answer through callbacks instead of return values.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import com.dormeto.wetrack_mobile.base.MVP
import org.json.JSONObject

interface FlmSlmMenuInterface : MVP {
    interface View : MVP.View {
        fun onProcessToLock(job: JSONObject)
        fun onProcessToAlarm(job: JSONObject)
        fun onUpdateTransitStatus(job: JSONObject)
        fun onNavigateToFlmSlmReport(job: JSONObject)
        fun onCompleteJob()
        fun onUpdateTransitStatusError(errorMessage: String)
        fun onCompleteJobError(errorMessage: String)
    }

    interface Presenter : MVP.Presenter {
        fun proceedToLock(job: JSONObject)
        fun proceedToAlarm(job: JSONObject)
        fun updateTransitStatus(jobId: String, userId: String, pickTime: String)
        fun navigateToFlmSlmReport(job: JSONObject)
        fun completeJob(flmSlmId: String, userId: String)
    }

    interface Model : MVP.Model {
        /**
         * The callback gets a Boolean, a String and the job as a JSONObject, while
         * completeJobUsingAPI's callback carries no job.
         */
        fun updateTransitStatusUsingAPI(jobId: String, userId: String, pickTime: String, callbackApiResult: (Boolean, String, JSONObject) -> Unit)
        fun completeJobUsingAPI(flmSlmId: String, userId: String, callbackApiResult: (Boolean, String) -> Unit)
    }
}
