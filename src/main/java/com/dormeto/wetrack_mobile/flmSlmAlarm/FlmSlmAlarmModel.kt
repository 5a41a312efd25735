/*
 * Sends an alarm request for one id and action as a POST, together with the user id saved at
 * login. It then turns the JSON reply into a success flag and a message for the callback.
 */
package com.dormeto.wetrack_mobile.flmSlmAlarm

import android.content.Context
import android.util.Log
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONException
import org.json.JSONObject

class FlmSlmAlarmModel : FlmSlmAlarmInterface.Model {

    private val appContext: Context = App.applicationContext() // Access application context directly
    /**
     * One RestApi serves every call of this model, and requestInfo runs after the method, URL and
     * parameters are set on it, so each call must assign all three first.
     */
    private val restApi = RestApi()

    override fun requestAlarmUsingAPI(flmSlmId: String, action: String, callbackApiResult: (result: Boolean, resultMessage: String) -> Unit) {
        restApi.httpMethod = RestApi.HttpMethod.POST
        restApi.urlString = "api/wetrack_mobile/v1/alarm_flm_slm"
        val sharedPreferences = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        // When no user id was saved, this falls back to an empty string, and the request still
        // goes out with an empty user_id.
        val userId = sharedPreferences.getString("user_id", "")

        restApi.parameterList = ArrayList<Pair<String, String>>().apply {
            add(Pair("flm_slm_id", flmSlmId))
            add(Pair("user_id", userId.toString()))
            add(Pair("action", action))
        }

        restApi.requestInfo { result, serverData ->
            if (result) {
                try {
                    val dataJSONObject = JSONObject(serverData)
                    Log.d("FlmSlmAlarmModel", dataJSONObject.toString())
                    // Only a JSON boolean true matches here, so a status sent as the string "true"
                    // or as the number 1 takes the error branch.
                    if (dataJSONObject.get("status") == true) {
                        callbackApiResult(true, "")
                    } else {
                        val errorMessage = dataJSONObject.get("error_message")
                        callbackApiResult(false, errorMessage.toString())
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                }
            } else {
                // When the request fails, serverData is passed straight through as the error
                // message.
                callbackApiResult(false, serverData)
            }
        }
    }
}
