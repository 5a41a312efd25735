/*
 * Describes one HTTP call through three settable properties and sends it with requestInfo.
 * requestInfo picks a RestClientGet or a RestClientPost, which serves as both the OkHttpClient and
 * the source of the Request. The call is enqueued, so the callback normally runs later on an
 * OkHttp thread. Only a JSON error while building the body reports back at once, on the caller's
 * thread.
 */
package com.dormeto.wetrack_mobile.utils;

import com.dormeto.wetrack_mobile.rest_api.RestClientGet;
import com.dormeto.wetrack_mobile.rest_api.RestClientPost;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the WeTrack API: its method, its path after Constants.BASE_URL and its
 * parameters, sent as a JSON object. requestInfo calls back on OkHttp's thread with true and the
 * response body, or false and what went wrong.
 */
public class RestApi {
    public enum HttpMethod { POST, GET }

    private HttpMethod httpMethod = HttpMethod.POST;
    private String urlString = "";
    private List<Pair<String, String>> parameterList = new ArrayList<>();

    public HttpMethod getHttpMethod() { return httpMethod; }

    public void setHttpMethod(HttpMethod httpMethod) { this.httpMethod = httpMethod; }

    public String getUrlString() { return urlString; }

    public void setUrlString(String urlString) { this.urlString = urlString; }

    public List<Pair<String, String>> getParameterList() { return parameterList; }

    public void setParameterList(List<Pair<String, String>> parameterList) { this.parameterList = parameterList; }

    public void requestInfo(Function2<Boolean, String, Unit> callback) {
        OkHttpClient client;
        Request request;
        // The GET branch never reads parameterList; only POST sends the parameters.
        if (httpMethod == HttpMethod.GET) {
            RestClientGet get = new RestClientGet(urlString);
            client = get;
            request = get.getRequest();
        } else {
            JSONObject body = new JSONObject();
            try {
                for (Pair<String, String> parameter : parameterList) {
                    // Each pair becomes one string property. A repeated key keeps its last value,
                    // so (a,1) then (a,2) gives {"a":"2"}.
                    body.put(parameter.getFirst(), parameter.getSecond());
                }
            } catch (org.json.JSONException e) {
                callback.invoke(false, e.getMessage());
                return;
            }
            RestClientPost post = new RestClientPost(urlString,
                    RequestBody.create(body.toString(), MediaType.get("application/json")));
            client = post;
            request = post.getRequest();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Some IOExceptions carry no message, so their toString is sent instead.
                callback.invoke(false, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is always read, but only a 200 to 299 status passes it on. Any other
                // status gives the caller the code and reason instead, such as "404 Not Found".
                String text = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.invoke(true, text);
                } else {
                    callback.invoke(false, response.code() + " " + response.message());
                }
            }
        });
    }
}
