/*
 * Fetches the completed jobs for the user id saved under LoginInfo and caches them on the device.
 * jobObject posts that id and, on a result_code of 200, stores the delivery_note array in JobInfo
 * preferences before reporting success. The list is not passed through the callback, so callers
 * read it back from storage.
 */
package com.dormeto.wetrack_mobile.complete

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CompleteModel: CompleteInterface.Model {

    private var appContext: Context = App.applicationContext()
    private var restApi = RestApi()

    override fun jobObject(callbackApiResult: (success: Boolean, serverData: String) -> Unit) {

        // Setup REST API call
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/list_complete_job")
        // If user_id was never saved, the empty default is sent as the parameter.
        val sharedPref = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        val userId = sharedPref.getString("user_id","")
        val parameterList: ArrayList<Pair<String, String>> = arrayListOf(
            Pair("user_id", userId.toString())
        )
        restApi.setParameterList(parameterList)

        // API call and process response
        restApi.requestInfo { success, serverData ->
            if (success) {
                try {
                    val resultJSONObject = JSONObject(serverData)
                    val resultCode = resultJSONObject.get("result_code")
                    Log.d("CompleteModel", "Function jobObject Result Code: $resultCode")
                    // get returns the value as Any, so only a numeric 200 matches; for example 200
                    // stores the list and reports true, while 404 reports false with an empty
                    // message.
                    if(resultCode == 200) {
                        // server return complete job list
                        val deliveryNoteArray = resultJSONObject.getJSONArray("delivery_note")
                        // The list is saved before reporting success, so code that runs on success
                        // finds it in JobInfo.
                        saveJobInformation(deliveryNoteArray)
                        callbackApiResult(true, "")
                    } else {
                        // server did not return the job list
                        callbackApiResult(false, "")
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

    /**
     * Replaces any earlier cached list with the array's JSON text; apply writes to disk in the
     * background.
     */
    private fun saveJobInformation(deliveryNoteArray: JSONArray) {
        val sharedPref: SharedPreferences = appContext.getSharedPreferences("JobInfo", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("deliveryNoteArray", deliveryNoteArray.toString())
            apply()
        }
    }

}
