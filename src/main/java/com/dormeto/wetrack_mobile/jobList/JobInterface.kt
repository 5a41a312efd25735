/*
 * Sets out the job list contract: the presenter fetches jobs or forwards a chosen job, the model
 * reports success and a message through a callback, and the view receives the result.
 */
package com.dormeto.wetrack_mobile.jobList

import com.dormeto.wetrack_mobile.base.MVP

import org.json.JSONObject

interface JobInterface : MVP {
    interface View : MVP.View {
        fun onGetJobList()
        fun onError(errorMessage: String)
        fun onNavigateToJobMenu(job: JSONObject)
    }

    interface Model : MVP.Model {
        fun jobObject(callbackApiResult: (Boolean, String) -> Unit)
    }

    interface Presenter : MVP.Presenter {
        fun getJobList()
        fun navigateToJobMenu(job: JSONObject)
    }
}
