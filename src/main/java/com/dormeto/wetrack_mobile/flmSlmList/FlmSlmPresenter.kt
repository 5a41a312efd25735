package com.dormeto.wetrack_mobile.flmSlmList

import com.dormeto.wetrack_mobile.utils.Constants
import com.dormeto.wetrack_mobile.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class FlmSlmPresenter(val flmSlmInterfaceView: FlmSlmInterface.View) : FlmSlmInterface.Presenter {

    private val flmslmModel = FlmSlmModel()

    override fun getFlmSlmList() {

        // Early check on the calling thread, so there is no coroutine when the device has no
        // connection.
        if(!NetworkUtils.isInternetConnected()) {
            flmSlmInterfaceView.onError("No Internet Connection")
            return
        }

        // Call the Request Job API using Kotlin Coroutine
        GlobalScope.launch(Dispatchers.IO) {

            // Both pings run before either result is checked, so the server is pinged even when
            // the internet ping fails.
            val wetrackApiUrl = Constants.BASE_URL

            // 1. Ping Google to check for internet connection
            val googleUrlReachable = NetworkUtils.pingUrl("https://www.google.com")

            // 2. Ping Wetrack API to check for availability of the Wetrack Server
            val wetrackApiUrlReachable = NetworkUtils.pingUrl(wetrackApiUrl)

            // 3. If internet connection is available, Wetrack Server is available, Retrieve the Job Information from Wetrack API
            if (googleUrlReachable) {

                if (wetrackApiUrlReachable) {

                    flmslmModel.getJob { success: Boolean, resultMessage: String? ->
                        if (success) {
                           flmSlmInterfaceView.onGetFlmSlmList()
                        } else {
                            // The message is empty when the request succeeds but finds no job.
                            flmSlmInterfaceView.onError(resultMessage ?: "")
                        }
                    }
                }
                //If Wetrack Server is not available, show error
                else {
                    // This runs on an IO dispatcher thread, and nothing here switches to the main
                    // thread before calling the view.
                    flmSlmInterfaceView.onError("Wetrack server is not available, please contact Dormeto IT Department")
                }
            }
            //If internet connection is not available, show error
            else {
                flmSlmInterfaceView.onError("No internet connection available, please check internet connection")
            }
        }
    }

    // Navigate to the FLM/SLM menu
    override fun navigateToFlmSlmMenu(job: JSONObject) {
        flmSlmInterfaceView.onNavigateToFlmSlmMenu(job)
    }

}
