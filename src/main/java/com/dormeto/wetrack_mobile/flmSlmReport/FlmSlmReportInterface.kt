/*
 * Ties the report screen's view, presenter and model together. The view asks the presenter for
 * work, and the presenter passes it to the model along with a callback. The presenter then answers
 * through one of the view's success or failure methods. Model callbacks carry a success flag and a
 * message; the error code lookup also carries an array.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import com.dormeto.wetrack_mobile.base.MVP
import org.json.JSONArray

interface FlmSlmReportInterface : MVP {

    interface View : MVP.View {
        fun onGetErrorCodeSuccess(errorCodeArray: JSONArray)
        fun onGetErrorCodeNotSuccess(errorMessage: String)
        fun onCompleteJobSuccess()
        fun onCompleteJobNotSuccess(errorMessage: String)
    }

    interface Presenter : MVP.Presenter {
        fun getErrorCode(jobId: String)
        fun completeJob(
            jobId: String,
            userId: String,
            resolveDetail: String,
            resolveRemark: String,
            isResolve: Boolean,
            serialNumber: String,
            teBagNumber: String,
            deno100: String,
            deno50: String,
            deno20: String,
            deno10: String,
            deno5: String,
            deno2: String,
            deno1: String,
        )
        /**
         * Unlike the other presenter methods, this one returns its result through a callback
         * instead of through the view.
         */
        fun getJob(flmSlmId: String, userId: String, callbackApiResult: (Boolean, String) -> Unit)
    }

    interface Model : MVP.Model {
        /**
         * In FlmSlmReportModel, the string is empty on success and holds the error text on
         * failure, and the array is empty on failure.
         */
        fun getErrorCode(jobId: String, callbackApiResult: (Boolean, String, JSONArray) -> Unit)
        fun completeJob(
            jobId: String,
            userId: String,
            resolveDetail: String,
            resolveRemark: String,
            isResolve: Boolean,
            serialNumber: String,
            teBagNumber: String,
            deno100: String,
            deno50: String,
            deno20: String,
            deno10: String,
            deno5: String,
            deno2: String,
            deno1: String,
            callbackApiResult: (Boolean, String) -> Unit
        )
    }

}
