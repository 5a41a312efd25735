/*
 * Runs lock open and close requests for the view, gating each on connectivity checks before
 * handing off to the model. First comes a synchronous connectivity check on the calling thread.
 * Then an IO-dispatcher coroutine pings a public host and the base server before calling the
 * model. The model's flag-and-string callback is mapped onto the view's matching success or error
 * method, so the view receives either the opening code or an error text.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import com.dormeto.wetrack_mobile.utils.Constants
import com.dormeto.wetrack_mobile.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FlmSlmLockPresenter(private val flmSlmLockInterfaceView: FlmSlmLockInterface.View): FlmSlmLockInterface.Presenter {

    private val flmSlmLockModel = FlmSlmLockModel()


    /**
     * If the device reports no connection, the error is given at once and no coroutine is started.
     */
    override fun getRequestOpenLockUsingAPI(flmSlmId : String, lockQuestion : String, action : String, userId :String) {

        if (!NetworkUtils.isInternetConnected()) {
            flmSlmLockInterfaceView.onRequestOpenLockError("No Internet Connection")
            return
        }

        // The reachability errors below are reported from this IO coroutine, not from the calling
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {

                val serverUrl = Constants.BASE_URL
                val testInternetUrl = "https://www.google.com"

                val isConnectedGoogle = NetworkUtils.pingUrl(testInternetUrl)
                // Both pings run before either result is checked, so the server is pinged even
                // when the public host fails.
                val isConnectedServer = NetworkUtils.pingUrl(serverUrl)

                // The public host is checked first, so when both pings fail the user sees the
                // general connection message.
                if (!isConnectedGoogle){
                    flmSlmLockInterfaceView.onRequestOpenLockError("No internet connection available, please check internet connection")
                    return@launch
                }

                // Check if the Wetrack server is reachable
                if (!isConnectedServer) {
                    flmSlmLockInterfaceView.onRequestOpenLockError("Wetrack server is not available, please contact Dormeto IT Department")
                    return@launch
                }

                flmSlmLockModel.requestOpenLockUsingAPI(flmSlmId,lockQuestion,action,userId){ result, data ->
                    if (result){
                        flmSlmLockInterfaceView.onRequestOpenLockSuccess(data)
                    }else{
                        flmSlmLockInterfaceView.onRequestOpenLockError(data)
                    }
                }
            }catch (e: Exception) {
                // Any exception thrown in this block is printed and replaced by a generic message
                // for the view.
                e.printStackTrace()
                flmSlmLockInterfaceView.onRequestOpenLockError("An unexpected error occurred.")
            }
        }
    }

    override fun getRequestCloseLockUsingAPI(flmSlmId : String, closeSeal : String, action : String, userId :String) {


        if (!NetworkUtils.isInternetConnected()) {
            flmSlmLockInterfaceView.onRequestCloseLockError("No Internet Connection")
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            val serverUrl = Constants.BASE_URL
            val testInternetUrl = "https://www.google.com"

            val isConnectedGoogle = NetworkUtils.pingUrl(testInternetUrl)
            val isConnectedServer = NetworkUtils.pingUrl(serverUrl)


            if (!isConnectedGoogle){
                flmSlmLockInterfaceView.onRequestCloseLockError("No internet connection available, please check internet connection")
                return@launch
            }

            // Check if the Wetrack server is reachable
            if (!isConnectedServer) {
                flmSlmLockInterfaceView.onRequestCloseLockError("Wetrack server is not available, please contact Dormeto IT Department")
                return@launch
            }
            // A successful close carries no data, so the model's empty string is ignored.
            flmSlmLockModel.requestCloseLockUsingAPI(flmSlmId,closeSeal,action,userId){ result, errorMessage ->
                    if (result){
                        flmSlmLockInterfaceView.onRequestCloseLockSuccess()
                    }else{
                        flmSlmLockInterfaceView.onRequestCloseLockError(errorMessage)
                    }
            }
        }
    }
}
