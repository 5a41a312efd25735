/*
 * Sends open and close lock requests as POST calls to one lock simulation endpoint and turns each
 * reply into a success flag plus a text for the callback. Both methods reuse one RestApi instance,
 * setting its method, URL and parameters before calling requestInfo. The server can tell the two
 * requests apart only by the parameters sent. Each reply is read as JSON with a Status flag.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import android.content.Context
import com.dormeto.wetrack_mobile.utils.RestApi
import org.json.JSONException
import org.json.JSONObject

class LockSimulationModel
(
    override var lockSimulationContext:Context
): LockSimulationInterface.Model
{
    // Both requests share this instance. Every call overwrites its method, URL and parameter list,
    // so the setters must run before each requestInfo.
    private var restApi: RestApi = RestApi()

    override fun requestOpenLockUsingAPI(deliveryNoteDetailId: String, kabaQuestion: String, action: String, callbackApiResult: (Boolean, String) -> Unit)
    {
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/lock_simulate");

        // Each parameter is a name/value pair. Open sends kaba_question where close sends
        // close_seal.
        val parameterList: MutableList<Pair<String, String>> = mutableListOf();
        parameterList.add(Pair("delivery_note_detail_id", deliveryNoteDetailId));
        parameterList.add(Pair("kaba_question", kabaQuestion));
        parameterList.add(Pair("action", action));
        restApi.setParameterList(parameterList);

        restApi.requestInfo { success, serverData ->
            if (success)
            {
                try
                {
                    val resultJSONObject = JSONObject(serverData)
                    // Only a JSON boolean true matches here. A Status of false, of the string
                    // "true", or of anything else takes the error branch and reports the data
                    // field.
                    if (resultJSONObject.get("Status") == true)
                    {
                        // On success the callback gets only the OpeningCode value as text, not the
                        // whole body.
                        callbackApiResult(true, resultJSONObject.get("OpeningCode").toString());
                    }
                    else
                    {
                        callbackApiResult(false, resultJSONObject.get("data").toString());
                    }
                }
                catch (e: JSONException)
                {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}");
                }
            }
            else //Error from server
            {
                // On failure, the raw text from RestApi is passed on unchanged as the error
                // message.
                callbackApiResult(false, serverData);
            }
        }
    }

    override fun requestCloseLockUsingAPI(deliveryNoteDetailId: String, closeSeal: String, action: String, callbackApiResult: (Boolean, String) -> Unit)
    {
        restApi.setHttpMethod(RestApi.HttpMethod.POST)
        restApi.setUrlString("api/wetrack_mobile/v1/lock_simulate");

        val parameterList: MutableList<Pair<String, String>> = mutableListOf();
        parameterList.add(Pair("delivery_note_detail_id", deliveryNoteDetailId));
        parameterList.add(Pair("close_seal", closeSeal));
        parameterList.add(Pair("action", action));
        restApi.setParameterList(parameterList);

        restApi.requestInfo { success, serverData ->
            if (success)
            {
                try
                {
                    val resultJSONObject = JSONObject(serverData)
                    if (resultJSONObject.get("Status") == true)
                    {
                        // Success hands back the seal that was sent in, not anything from the
                        // reply body.
                        callbackApiResult(true, closeSeal);
                    }
                    else
                    {
                        callbackApiResult(false, resultJSONObject.get("data").toString());
                    }
                }
                catch (e: JSONException)
                {
                    // A body that is not JSON, or lacks a key read here, is reported as a failure.
                    callbackApiResult(false, "JSON parsing error: ${e.message}");
                }
            }
            else //Error from server
            {
                callbackApiResult(false, serverData);
            }
        }
    }

}
