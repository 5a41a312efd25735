package com.dormeto.wetrack_mobile.alarm

import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONObject

class AlarmModel: AlarmInterface.Model {

    /**
     * One RestApi per model; each call sets the method, URL and parameters again before sending.
     */
    private var restApi = RestApi()

    override fun requestAlarmUsingAPI(deliveryNoteDetailId: String, action: String, callbackApiResult: (success: Boolean, serverData: String) -> Unit) {

        // Setup REST API call
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUlrString("api/wetrack_mobile/v1/alarm")
        val parameterList: ArrayList<Pair<String, String>> = arrayListOf(
            Pair("delivery_note_detail_id", deliveryNoteDetailId),
            Pair("action", action)
        )
        restApi.setParameterList(parameterList)

        // API call and process response
        restApi.requestInfo { success, serverData ->
            if (success) {
                // JSONObject throws JSONException if serverData is not valid JSON; this callback
                // does not catch it.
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
                    // A missing error_message key makes get throw instead of reaching the
                    // callback.
                    callbackApiResult(false, errorMessage.toString())
                }

            } else {
                // connection lost/poor
                callbackApiResult(false, serverData)
            }
        }

    }

}
