/*
 * Sends a job completion to the server as a POST, keyed by delivery note detail id and user id.
 * The reply is reduced to a success flag and an error message, which are passed to the caller's
 * callback.
 */
package com.dormeto.wetrack_mobile.jobMenu

import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONException
import org.json.JSONObject

class JobMenuModel: JobMenuInterface.Model {

    /**
     * One RestApi instance is reconfigured on each call, so the method, URL and parameters are set
     * before every request.
     */
    private var restApi: RestApi = RestApi()

    override fun completeJobUsingAPI(deliveryNoteDetailId: String, userId: String, callbackApiResult: (Boolean, String) -> Unit) {

        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.urlString = "api/wetrack_mobile/v1/complete_job"

        val list: MutableList<Pair<String, String>> = mutableListOf()
        list.add(Pair("delivery_note_detail_id", deliveryNoteDetailId))
        list.add(Pair("user_id", userId))
        restApi.parameterList = list

        restApi.requestInfo { isSuccess, serverData ->

            if (isSuccess) {

                try {
                    val responseJson = JSONObject(serverData)

                    val status = responseJson.get("status")
                    // Only a JSON boolean true counts as success; a string "true" or the number 1
                    // is not equal to Boolean true and takes the error branch.
                    if (status == true) {
                        callbackApiResult(true, "")

                    } else {
                        val errorMessage = responseJson.get("error_message").toString()
                        callbackApiResult(false, errorMessage)
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                }

            } else {
                // On request failure, serverData is passed on unchanged as the error message.
                callbackApiResult(false, serverData)
            }

        }
    }

}
