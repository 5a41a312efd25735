/*
 * Fetches completed jobs for the saved user id by POST and caches the returned flm_slm array in
 * the JobInfo preferences before reporting success. On failure the callback gets false with one of
 * three messages: the transport error, a JSON parse message, or an empty message when result_code
 * is not 200.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

import android.content.Context
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FlmSlmCompleteModel : FlmSlmCompleteInterface.Model {
    private val appContext: Context = App.applicationContext() // Access application context directly
    private val restApi = RestApi()

    override fun jobObject(callbackApiResult: (result: Boolean, resultMessage: String) -> Unit) {
        restApi.httpMethod = RestApi.HttpMethod.POST
        restApi.urlString = "api/wetrack_mobile/v1/list_complete_job"
        val sharedPreferences = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        // When no id was saved at login, this gives an empty string, and the request is still
        // sent.
        val userId = sharedPreferences.getString("user_id", "")

        restApi.parameterList = ArrayList<Pair<String, String>>().apply {
            add(Pair("user_id", userId.toString()))
        }

        restApi.requestInfo { result, serverData ->
            if (result) {
                try {
                    val dataJSONObject = JSONObject(serverData)

                    // This matches the numeric 200 that org.json yields, so a code sent as the
                    // string "200" takes the failure branch with an empty message.
                    if (dataJSONObject.get("result_code") == 200) {
                        val jsonArray = dataJSONObject.getJSONArray("flm_slm")
                        // The array is saved before the callback runs, so it is already in the
                        // preferences when the view is notified.
                        saveJobInformation(jsonArray)
                        callbackApiResult(true, "")
                    } else {
                        callbackApiResult(false, "")
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                }
            } else {
                callbackApiResult(false, serverData)
            }
        }
    }
    /**
     * Overwrites the previously cached array under a single key. apply updates the in-memory
     * preferences at once and writes them to disk later.
     */
    private fun saveJobInformation(flmSlmCompleteArray: JSONArray) {
        val sharedPreferences = appContext.getSharedPreferences("JobInfo", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("flmSlmCompleteArray", flmSlmCompleteArray.toString())
        editor.apply()
    }
}
