/*
 * Declares the job-menu contract: the presenter takes alarm, lock and completion requests, the
 * model sends completion to a server, and the view receives the outcome.
 */
package com.dormeto.wetrack_mobile.jobMenu

import com.dormeto.wetrack_mobile.base.MVP
import org.json.JSONObject

interface JobMenuInterface: MVP {
    interface Model : MVP.Model {

        /**
         * The callback receives a success flag and an error message, which is empty on success.
         */
        fun completeJobUsingAPI(deliveryNoteDetailId: String, userId: String, callbackApiResult: (Boolean, String) -> Unit)

    }

    interface View : MVP.View {

        fun onProcessToAlarm(job: JSONObject)
        fun onProcessToLock(job: JSONObject)

        fun onCompleteJob()
        fun onCompleteJobError(errorMessage: String)

    }

    interface Presenter : MVP.Presenter {

        fun proceedToAlarm(job: JSONObject)
        fun proceedToLock(job: JSONObject)

        fun completeJob(deliveryNoteDetailId: String, userId: String)

    }
}
