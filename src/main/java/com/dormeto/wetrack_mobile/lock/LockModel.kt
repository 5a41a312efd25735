/*
 * Sends lock open and close requests for a delivery note detail to the lock endpoint and turns
 * each JSON reply into a success flag plus a string for the caller. Both methods configure the one
 * shared RestApi instance in a fixed order (HTTP method, URL, parameter list) before calling
 * requestInfo, whose callback parses the reply body. A reply counts as success only when its
 * status field is boolean true. Otherwise the caller gets false with the server's error_message, a
 * parse error text, or the raw transport data.
 */
package com.dormeto.wetrack_mobile.lock

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONException
import org.json.JSONObject

class LockModel: LockInterface.Model {
    private val appContext: Context = App.applicationContext()
    /**
     * Reused by both methods, so each call overwrites the method, URL and parameter list before
     * requesting.
     */
    private val restApi = RestApi()

    override fun requestOpenLockUsingAPI(deliveryNoteDetailId: String, lockQuestion:String, action: String, userId: String, callbackApiResult: (statusResult: Boolean, dataResult: String) -> Unit) {
        // Read the stored lock PIN from the login preferences
        var sharedPreferences: SharedPreferences = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        val nilaiPin = sharedPreferences.getString("a1_pin", "").toString()
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/lock")

        val params : MutableList<Pair<String, String>> = mutableListOf()
        params.add(Pair("delivery_note_detail_id", deliveryNoteDetailId) )
        params.add(Pair("lock_question", lockQuestion) )
        params.add(Pair("action", action) )
        params.add(Pair("user_id", userId) )
        // Only the open request sends the stored PIN; the close request sends no lock_key.
        params.add(Pair("lock_key", nilaiPin) )
        restApi.setParameterList(params)
        restApi.requestInfo { isSuccess, data ->
            if(isSuccess){
                try {
                    val jsonObject = JSONObject(data)
                    val status = jsonObject.get("status")
                    Log.d("LockModelOpen", "Function requestCloseLockUsingAPI Status: $status")

                    // status is compared with the Boolean true, so a JSON string "true" or the
                    // number 1 falls to the error branch.
                    if(status == true){
                        // The data field is turned into a string whatever its JSON type and handed
                        // to the caller as the opening code.
                        val openingCode = jsonObject.get("data").toString()
                        Log.d("LockModelOpen", "Function requestOpenLockUsingAPI openingCode received")

                        callbackApiResult(true, openingCode)
                    } else {
                        // If error_message is absent, get throws JSONException, so the caller
                        // receives the parse error text instead.
                        val errorMessage = jsonObject.get("error_message").toString()
                        callbackApiResult(false, errorMessage)
                    }
                } catch (e: JSONException) {
                    Log.e("LockModelOpen", "JSON parsing error: ${e.message}")
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                } catch (e: Exception) {
                    Log.e("LockModelOpen", "Unexpected error: ${e.message}")
                    callbackApiResult(false, "Unexpected error: ${e.message}")
                }
            }
            else{
                // Transport failures skip parsing and pass RestApi's data string through unchanged
                // as the error message.
                callbackApiResult(false, data)
            }
        }
    }

    override fun requestCloseLockUsingAPI(deliveryNoteDetailId: String, closeSeal:String, action: String, userId: String, callbackApiResult: (statusResult: Boolean, dataResult: String) -> Unit) {
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/lock")

        val params : MutableList<Pair<String, String>> = mutableListOf()
        params.add(Pair("delivery_note_detail_id", deliveryNoteDetailId) )
        // The close request sends the seal in place of the lock question.
        params.add(Pair("lock_close_seal", closeSeal) )
        params.add(Pair("action", action) )
        params.add(Pair("user_id", userId) )
        restApi.setParameterList(params)
        restApi.requestInfo { isSuccess, data ->
            if(isSuccess){
                try {
                    val jsonObject = JSONObject(data)
                    val status = jsonObject.get("status")
                    Log.d("LockModelClose", "Function requestCloseLockUsingAPI Status: $status")

                    if(status == true){
                        // Closing reads no payload, so success carries an empty string.
                        callbackApiResult(true, "")
                    } else {
                        val errorMessage = jsonObject.get("error_message").toString()
                        callbackApiResult(false, errorMessage)
                    }
                } catch (e: JSONException) {
                    Log.e("LockModelClose", "JSON parsing error: ${e.message}")
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                } catch (e: Exception) {
                    Log.e("LockModelClose", "Unexpected error: ${e.message}")
                    callbackApiResult(false, "Unexpected error: ${e.message}")
                }
            }
            else{
                callbackApiResult(false, data)
            }
        }
    }
}
