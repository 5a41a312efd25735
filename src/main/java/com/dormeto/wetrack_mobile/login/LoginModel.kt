/*
 * Posts login credentials plus app identification fields to the login endpoint and parses the JSON
 * reply. On success it stores the returned user id, employee code, email and a1_pin in the private
 * LoginInfo preferences and calls back with (true, ""). Otherwise the callback gets false with the
 * server, transport or parsing message.
 */
package com.dormeto.wetrack_mobile.login

import android.content.Context
import android.util.Log
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONException
import org.json.JSONObject

class LoginModel: LoginInterface.Model {
    private val appContext = App.applicationContext()
    /**
     * One RestApi belongs to each model; its method, URL and parameters are set on it before each
     * request.
     */
    private val restApi = RestApi()
    override fun verifyUserUsingAPI(
        email: String,
        password: String,
        callbackApiResult: ((result: Boolean, message: String) -> Unit)
    ) {
        val versionCode = 6
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/login")

        val parameterList = mutableListOf<Pair<String, String>>()
        parameterList.add("email" to email)
        parameterList.add("password" to password)
        parameterList.add("app_id" to "com.dormeto.wetrack_mobile")
        parameterList.add("version_name" to "4.5")
        parameterList.add("version_code" to versionCode.toString())

        restApi.setParameterList(parameterList)
        // The boolean reports whether the request itself succeeded; only then is the body parsed
        // as JSON.
        restApi.requestInfo { result: Boolean, response: String ->
            if (result) {
                try {
                    val jsonResponse = JSONObject(response)
                    val status = jsonResponse.get("status")
                    Log.d("Login Model - verifyUserUsingAPI", "Status: $status")
                    // This compares against the Boolean true, so only a JSON boolean passes. A
                    // status sent as the string "true" or as 1 falls to the error branch and reads
                    // error_message.
                    if (status == true) {
                        val attendanceInfoJson = jsonResponse.getJSONObject("attendance_info")
                        val userId = jsonResponse.get("user_id").toString()
                        val employeeCode = attendanceInfoJson.get("emp_code").toString()
                        val a1Pin = jsonResponse.get("a1_pin").toString()
                        saveUserInformation(userId, employeeCode, email, a1Pin)
                        callbackApiResult(true, "")
                    }
                    else {
                        val errorMessage = jsonResponse.get("error_message").toString()
                        callbackApiResult(false, errorMessage)
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}")
                }
            } else {
                // On a failed request the response text is passed on unchanged as the message.
                callbackApiResult(false, response)
            }
        }
    }
    private fun saveUserInformation(
        userId: String,
        employeeCode: String,
        email: String,
        a1Pin: String
    ){
        val sharedPreferences =
            appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("user_id", userId)
        editor.putString("emp_code", employeeCode)
        editor.putString("email", email)
        editor.putString("a1_pin", a1Pin)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers in this process see the values immediately.
        editor.apply()
    }
}
