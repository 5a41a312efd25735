/*
 * Sends FLM/SLM job updates to the server through one shared RestApi and turns each JSON reply
 * into a callback with a success flag, an error message and, for transit updates, a data object.
 * Each method overwrites the shared request method, URL and parameters, so those assignments must
 * come before requestInfo. Transport failures and unparseable replies reach the callback as false
 * with a message.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.util.Log
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONException
import org.json.JSONObject

class FlmSlmMenuModel: FlmSlmMenuInterface.Model{

    /**
     * This one instance lives as long as the model and is reconfigured by every request instead of
     * being built per call.
     */
    private var restApi = RestApi()

    override fun updateTransitStatusUsingAPI(
        jobId: String,
        userId: String,
        pickTime: String,
        callbackApiResult: (Boolean, String, JSONObject) -> Unit
    ){
        restApi.httpMethod = RestApi.HttpMethod.POST
        restApi.urlString = "api/wetrack_mobile/v1/update_transit_flm_slm"
        val parameterList: MutableList<Pair<String, String>> = mutableListOf()
        parameterList.add(Pair("job_id", jobId))
        parameterList.add(Pair("user_id", userId))
        parameterList.add(Pair("pick_time", pickTime))
        restApi.parameterList = parameterList
        restApi.requestInfo { wasSuccessful, serverData ->
            if (wasSuccessful) {
                try {
                    val jsonObject = JSONObject(serverData)
                    val result = jsonObject.get("result_code")
                    Log.d("FlmSlmMenuModel", "Function updateTransitStatusUsingAPI Status Code: $result")
                    // The value from get is compared by equality with the Int 200, so a
                    // result_code parsed as the number 200 takes this branch; any other value,
                    // such as 500, goes to the else branch.
                    if (result == 200) {
                        // Get only the data part
                        val data = jsonObject.getJSONObject("data")
                        // Callback to user
                        callbackApiResult(true, "", data)
                    } else {
                        // If error_message is missing, get throws a JSONException, which the catch
                        // below reports as a parsing failure.
                        val error = jsonObject.get("error_message")
                        callbackApiResult(false, error.toString(), jsonObject)
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}", JSONObject())
                }
            }else{
                // On transport failure the text from RestApi becomes the error message, with an
                // empty JSONObject because there is no reply to return.
                callbackApiResult(false, serverData, JSONObject())
            }
        }
    }

    override fun completeJobUsingAPI(
        flmSlmId: String,
        userId: String,
        callbackApiResult: (Boolean, String) -> Unit
    ){
        restApi.httpMethod = RestApi.HttpMethod.POST
        restApi.urlString = "api/wetrack_mobile/v1/complete_flm_slm_job"
        val parameterList: MutableList<Pair<String, String>> = mutableListOf()
        parameterList.add(Pair("flm_slm_id", flmSlmId))
        parameterList.add(Pair("user_id", userId))
        restApi.parameterList = parameterList
        restApi.requestInfo { wasSuccessful, serverData ->
            if (wasSuccessful) {
                try {
                    val jsonObject = JSONObject(serverData)
                    // Completion is judged by a status field that must equal the boolean true; a
                    // string "true" does not match.
                    val result = jsonObject.get("status")
                    Log.d("FlmSlmMenuModel", "Function completeJobUsingAPI Status: $result")
                    if (result == true) {
                        callbackApiResult(true, "")
                    } else {
                        val error = jsonObject.get("error_message")
                        callbackApiResult(false, error.toString())
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                }
            }else{
                callbackApiResult(false, serverData)
            }
        }

    }

}
