/*
 * Builds a GET request with basic authentication for a path appended to Constants.BASE_URL. The
 * request is made once, in the constructor, and callers read the request property afterwards.
 */
package com.dormeto.wetrack_mobile.rest_api

import com.dormeto.wetrack_mobile.utils.Constants
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request

class RestClientGet constructor(val url: String) :
    OkHttpClient() {

    var request: Request

    init {
        val inputUrl = "${Constants.BASE_URL}$url"

        val credential = Credentials.basic(
            "YOUR_USERNAME",
            "YOUR_PASSWORD"
        )

        // No method is set, so OkHttp's builder defaults to GET; the form content-type header goes
        // out even though no body is attached.
        request = Request.Builder()
            .header("content-type", "application/x-www-form-urlencoded")
            .addHeader("Authorization", credential)
            .url(inputUrl)
            .build()
    }
}
