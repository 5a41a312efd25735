package com.dormeto.wetrack_mobile.alarm

import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONException
import org.json.JSONObject

class AlarmModel: AlarmInterface.Model {

    /**
     * One RestApi per model; each call sets the method, URL and parameters again before sending.
     */
    private var restApi = RestApi()

    override fun requestAlarmUsingAPI(deliveryNoteDetailId: String, action: String, callbackApiResult: (success: Boolean, serverData: String) -> Unit) {

        // Setup REST API call
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/alarm")
        val parameterList: ArrayList<Pair<String, String>> = arrayListOf(
            Pair("delivery_note_detail_id", deliveryNoteDetailId),
            Pair("action", action)
        )
        restApi.setParameterList(parameterList)

        // API call and process response
        restApi.requestInfo { success, serverData ->
            if (success) {
                try {
                    val resultJSONObject = JSONObject(serverData)
                    // Compared by equality with Boolean true, so a status sent as the string "true" or
                    // as 1 takes the failure branch.
                    if(resultJSONObject.get("status") == true) {
                        // process complete
                        callbackApiResult(true, "")
                    } else {
                        // request fails
                        // server send error_message for deliver to App
                        val errorMessage = resultJSONObject.get("error_message")
                        callbackApiResult(false, errorMessage.toString())
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                }

            } else {
                // connection lost/poor
                callbackApiResult(false, serverData)
            }
        }

    }

}
