/*
 * Sends lock-open and lock-close requests to one POST endpoint through a shared RestApi and
 * reports each outcome to a callback as a success flag plus a string. Each method first sets the
 * RestApi's method, URL and parameters, then calls requestInfo, so those fields are rewritten for
 * every request. The response JSON is checked for a boolean "status". When it is true, the open
 * path returns the "data" field and the close path returns an empty string. When it is false, both
 * return "error_message", and parse failures become prefixed messages.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import android.content.Context
import android.util.Log
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONException
import org.json.JSONObject

class FlmSlmLockModel: FlmSlmLockInterface.Model {

    /**
     * One RestApi instance serves both methods; its fields are overwritten by each call before the
     * request is sent.
     */
    private var restApi = RestApi()
    /**
     * The app-wide context lets the model reach shared preferences without a Context being passed
     * in.
     */
    private var appContext = App.applicationContext()


    override fun requestOpenLockUsingAPI (
        flmSlmId: String,
        lockQuestion: String,
        action: String,
        userId: String,
        callbackApiResult: (success:Boolean, errorMessage:String) -> Unit) {

        // A missing key yields the supplied default, and toString keeps the value non-null.
        val sharedPref = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        val savedPIN = sharedPref.getString("a1_pin", "").toString()

        restApi.httpMethod = RestApi.HttpMethod.POST
        restApi.urlString = "api/wetrack_mobile/v1/lock_flm_slm"
        // The open request sends lock_key in addition to the four identifying fields.
        restApi.parameterList = mutableListOf<Pair<String, String>>(
            Pair("flm_slm_id", flmSlmId),
            Pair("lock_question", lockQuestion),
            Pair("action", action),
            Pair("user_id", userId),
            Pair("lock_key", savedPIN),
        )

        restApi.requestInfo { isSuccess, jsonData ->
            if (isSuccess) {
                try {
                    val jsonObject = JSONObject(jsonData)
                    // get returns Any, so the check below matches only a JSON boolean true; a
                    // string "true" or the number 1 falls to the error branch.
                    val status = jsonObject.get("status")
                    Log.d("FlmSlmLockModelOpen", "Function requestCloseLockUsingAPI Status: $status")
                    if (status == true) {
                        // On success the callback's string argument carries the opening code
                        // rather than an error.
                        val openingCode = jsonObject.get("data").toString()
                        Log.d("FlmSlmLockModelOpen", "Function requestOpenLockUsingAPI openingCode received")
                        callbackApiResult(true, openingCode)
                    }else{
                        // get throws JSONException when the key is absent, and the catch below
                        // turns that into a "JSON parsing error" message.
                        val errorMessage = jsonObject.get("error_message").toString()
                        callbackApiResult(false, errorMessage)
                    }
                } catch (e: JSONException) {
                    Log.e("FlmSlmLockModelOpen", "JSON parsing error: ${e.message}")
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                } catch (e: Exception) {
                    Log.e("FlmSlmLockModelOpen", "Unexpected error: ${e.message}")
                    callbackApiResult(false, "Unexpected error: ${e.message}")
                }
            } else {
                // On a request failure the response text is passed through unchanged as the error
                // message.
                callbackApiResult(false, jsonData)
            }
        }

    }


    /**
     * Same flow as the open request, but it sends lock_close_seal instead of lock_question, sends
     * no lock_key, and returns an empty string on success.
     */
    override fun requestCloseLockUsingAPI (
        flmSlmId: String,
        closeSeal: String,
        action: String,
        userId: String,
        callbackApiResult: (success:Boolean, errorMessage:String) -> Unit) {

        restApi.httpMethod = RestApi.HttpMethod.POST
        restApi.urlString = "api/wetrack_mobile/v1/lock_flm_slm"
        restApi.parameterList = mutableListOf<Pair<String, String>>(
            Pair("flm_slm_id", flmSlmId),
            Pair("lock_close_seal", closeSeal),
            Pair("action", action),
            Pair("user_id", userId),
        )

        restApi.requestInfo { isSuccess, jsonData ->
            if (isSuccess) {
                try {
                    val jsonObject = JSONObject(jsonData)
                    val status = jsonObject.get("status")
                    Log.d("FlmSlmLockModelClose", "Function requestCloseLockUsingAPI Status: $status")
                    if (status == true) {
                        callbackApiResult(true, "")
                    }else{
                        val errorMessage = jsonObject.get("error_message").toString()
                        callbackApiResult(false, errorMessage)
                    }
                } catch (e: JSONException) {
                    Log.e("FlmSlmLockModelClose", "JSON parsing error: ${e.message}")
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                } catch (e: Exception) {
                    Log.e("FlmSlmLockModelClose", "Unexpected error: ${e.message}")
                    callbackApiResult(false, "Unexpected error: ${e.message}")
                }
            } else {
                callbackApiResult(false, jsonData)
            }
        }

    }

}
