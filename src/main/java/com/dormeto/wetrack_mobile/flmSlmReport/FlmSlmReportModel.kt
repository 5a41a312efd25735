/*
 * Sends the error code lookup and the job completion to the backend through a RestApi instance,
 * and turns each JSON reply into a callback. Each method sets the HTTP method, path and form
 * parameters on the same RestApi before calling requestInfo. The requestInfo callback reports
 * whether the request went through, along with the body or the error text. A reply counts as
 * success only when its status field is the boolean true; otherwise the error_message field is
 * passed up. Transport and parse failures also become failure callbacks.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import android.util.Log
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FlmSlmReportModel: FlmSlmReportInterface.Model{

    /**
     * Both methods reuse this one RestApi, and each call overwrites its method, path and parameter
     * list, so all three setters must run before requestInfo on every call.
     */
    private var restApi = RestApi()

    override fun getErrorCode(jobId: String, callbackApiResult: (Boolean, String, JSONArray) -> Unit) {
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/req_error_code")
        var parameterList : MutableList<Pair<String, String>> = mutableListOf()
        parameterList.add(Pair("job_id", jobId))
        restApi.setParameterList(parameterList)
        // statusRequest false means the request itself failed, and data then holds error text
        // rather than a JSON body.
        restApi.requestInfo { statusRequest, data ->
            if (statusRequest) {
                try {
                    val dataJSONObject = JSONObject(data)
                    // get returns the raw value, so only a JSON boolean true matches. A string
                    // "true" or the number 1 takes the failure branch.
                    if(dataJSONObject.get("status") == true){
                        val dataJSONArray = dataJSONObject.getJSONArray("data")
                        // Get Error Code Success
                        callbackApiResult(true, "", dataJSONArray)
                    }else{
                        // Get Error Code Not Success
                        val errorMessageString = dataJSONObject.get("error_message")
                        // A missing error_message key throws JSONException and lands in the catch
                        // below. A JSON null here becomes the text "null".
                        callbackApiResult(false, errorMessageString.toString(), JSONArray())
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}", JSONArray())
                }
            } else {
                // Request failed
                callbackApiResult(false, data, JSONArray())
            }
        }
    }

    override fun completeJob(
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
    ) {
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/complete_flm_slm_job")
        val parameterList : MutableList<Pair<String, String>> = mutableListOf()
        parameterList.add(Pair("job_id", jobId))
        parameterList.add(Pair("user_id", userId))
        parameterList.add(Pair("resolve_detail", resolveDetail))
        parameterList.add(Pair("resolve_remark", resolveRemark))
        // The flag is sent as the text "true" or "false", like every other parameter, which are
        // all strings.
        parameterList.add(Pair("is_resolve", isResolve.toString()))
        parameterList.add(Pair("serial_number", serialNumber))
        parameterList.add(Pair("te_bag_number", teBagNumber))
        // The denomination counts are passed on as the caller's strings, with no parsing or range
        // check here.
        parameterList.add(Pair("deno_100", deno100))
        parameterList.add(Pair("deno_50", deno50))
        parameterList.add(Pair("deno_20", deno20))
        parameterList.add(Pair("deno_10", deno10))
        parameterList.add(Pair("deno_5", deno5))
        parameterList.add(Pair("deno_2", deno2))
        parameterList.add(Pair("deno_1", deno1))
        restApi.setParameterList(parameterList)
        restApi.requestInfo { statusRequest, data ->
            if (statusRequest) {
                try {
                    val jsonResponse = JSONObject(data)
                    val status = jsonResponse.get("status")
                    // Logs the raw status before the check, whatever its type, so a non-boolean
                    // status is visible when a job fails.
                    Log.d("FlmSlmMenuModel", "Function completeJobUsingAPI Status: $status")
                    if (status == true) {
                        // complete job success
                        callbackApiResult(true, "")
                    } else {
                        // complete job not success
                        val errorMessage = jsonResponse.get("error_message")
                        // toString turns non-string values into text; for example, a numeric
                        // error_message of 42 reaches the caller as "42".
                        callbackApiResult(false, errorMessage.toString())
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                }
            } else {
                // Request failed
                callbackApiResult(false, data)
            }
        }
    }

}
