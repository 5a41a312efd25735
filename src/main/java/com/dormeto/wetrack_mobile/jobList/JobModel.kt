package com.dormeto.wetrack_mobile.jobList

import android.content.Context

import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.RestApi

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JobModel : JobInterface.Model {
    private val appContext = App.applicationContext()
    private val restApi: RestApi = RestApi()

    /**
     * Posts the stored user id and caches the returned delivery notes in JobInfo before reporting
     * success.
     */
    override fun jobObject(callbackApiResult: (Boolean, String) -> Unit) {
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/request_job")
        // Look for userId string in LoginInfo SharedPref, get User Id and set parameter

        val sharedPref = appContext.getSharedPreferences(
            "LoginInfo",
            Context.MODE_PRIVATE,
        )
        // A missing user_id falls back to the default instead of aborting the request.
        val userId = sharedPref.getString(
            "user_id",
            ""
        )

        val parameterList = ArrayList<Pair<String,String>>()
        parameterList.add(Pair("id", userId.toString()))
        restApi.setParameterList(parameterList)
        restApi.requestInfo { bool, serverData -> // Get Delivery Notes
            // Check for Error From server
            if (bool) {
                try {
                    // Throws JSONException if the body is not a JSON object or lacks result_code.
                    val jobObject = JSONObject(serverData) // To read JSON Objects
                    val responseCode = jobObject.get("result_code") // Fetch result code

                    if (responseCode == 200) {
                        // Throws if delivery_note is absent, so success needs that array.
                        val deliveryNotes = jobObject.getJSONArray("delivery_note")

                        // Store delivery notes array to shared pref
                        saveJobInformation(deliveryNotes)

                        // Saved before the callback so readers of JobInfo see the new array.
                        return@requestInfo callbackApiResult(true, "")
                    }

                    // A non-200 result reports failure with an empty message.
                    return@requestInfo callbackApiResult(false, "")
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    return@requestInfo callbackApiResult(false, "JSON parsing error: ${e.message}")
                }
            }
            // On transport failure, serverData is passed on as the error text.
            callbackApiResult(false, serverData)
        }
    }

    private fun saveJobInformation(deliveryNoteArray: JSONArray) {
        val sharedPref = appContext.getSharedPreferences(
            "JobInfo",
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.putString("deliveryNoteArray", deliveryNoteArray.toString())
        // apply writes to disk asynchronously, but later reads in this process see the value.
        editor.apply()
    }
}
