/*
 * Defines the MVP contract for the job list: the Model fetches jobs and reports back through a
 * success flag and raw string data.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import com.dormeto.wetrack_mobile.base.MVP
import org.json.JSONObject

interface FlmSlmInterface {
    interface Model : MVP.Model {
        fun getJob(callbackApiResult: (statusCode: Boolean, data: String?) -> Unit)
    }

    interface View : MVP.View {
        fun onGetFlmSlmList()
        fun onNavigateToFlmSlmMenu(job: JSONObject)
        fun onError(errorMessage: String)
    }

    interface Presenter : MVP.Presenter {
        fun getFlmSlmList()
        fun navigateToFlmSlmMenu(job: JSONObject)
    }
}
