/*
 * Fetches the logged-in user's FLM/SLM job list from the REST API and stores it on the device.
 * getJob reads the user id from the "LoginInfo" preferences and sets up a POST on its RestApi
 * instance. It parses the response, and on result code 200 saves the "flm_slm" array before
 * reporting success. The outcome reaches the caller only through the Boolean-and-message callback.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import android.content.Context
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FlmSlmModel: FlmSlmInterface.Model {

    private val appContext = App.applicationContext()
    private val restApi = RestApi()

    override fun getJob(callbackApiResult: (Boolean, String?) -> Unit) {

        // Call the Request Job API
        restApi.httpMethod = RestApi.HttpMethod.POST
        restApi.urlString = "api/wetrack_mobile/v1/request_job"
        val sharedPreferences = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        // With no stored user_id, the empty default is sent as the id.
        val userId = sharedPreferences.getString("user_id","")
        restApi.parameterList = arrayListOf(Pair("id",userId.toString()))
        restApi.requestInfo { success: Boolean, info: String ->
            if (success) {
                try {
                    val jobInformationData = JSONObject(info)

                    // Check if the job found or not
                    if (jobInformationData["result_code"] == 200) {
                        val flmSlmArray: JSONArray = jobInformationData.getJSONArray("flm_slm")
                        saveFlmSlmInformation(flmSlmArray)
                        callbackApiResult(true,"")
                    }
                    //Job not found in API
                    else {
                        callbackApiResult(false,"")
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                }
            }
            //Connection error encountered
            else {
                callbackApiResult(false, info)
            }
        }

    }

    private fun saveFlmSlmInformation(flmSlmArray: JSONArray) {
        val sharedPreferences =
            appContext.getSharedPreferences("FlmSlmInfo", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // The array is kept as JSON text and replaces any earlier list under this key.
        editor.putString("flmSlmArray",flmSlmArray.toString())
        editor.apply()
    }
}
