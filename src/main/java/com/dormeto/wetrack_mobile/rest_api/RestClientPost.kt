/*
 * Builds a POST request with basic authentication and a JSON content-type for a path appended to
 * Constants.BASE_URL. The request is made once, when the object is constructed, and callers read
 * the request property afterwards.
 */
package com.dormeto.wetrack_mobile.rest_api

import android.util.Log
import com.dormeto.wetrack_mobile.utils.Constants
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class RestClientPost(url: String, requestBody: RequestBody) :
    OkHttpClient() {

    var request: Request

    init {
        // No separator is inserted, so url must fit directly after BASE_URL.
        val inputUrl = "${Constants.BASE_URL}$url"
        // Every constructed request logs its full URL at info level under the tag TEST.
        Log.i("TEST", "Url is $inputUrl")

        val credential = Credentials.basic(
            "YOUR_USERNAME",
            "YOUR_PASSWORD"
        )

        // header() sets Authorization and addHeader() appends content-type; post() switches the
        // method from the default GET and attaches the body.
        request = Request.Builder()
            .header("Authorization", credential)
            .addHeader("content-type", "application/json")
            .post(requestBody)
            .url(inputUrl)
            .build()
    }
}
