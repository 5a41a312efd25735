/*
 * Runs a login attempt by first checking connectivity on the calling thread. It then pings a
 * public site and the API base URL in an IO coroutine before handing the credentials to
 * LoginModel. Results reach the view through onLoginSuccess or onLoginError.
 */
package com.dormeto.wetrack_mobile.login

import com.dormeto.wetrack_mobile.utils.Constants
import com.dormeto.wetrack_mobile.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginPresenter(private val loginInterfaceView: LoginInterface.View) : LoginInterface.Presenter {

    private val loginModel = LoginModel()

    override fun authenticateLogin(
        email: String,
        password: String
    ) {
        // This fails fast without starting a coroutine when no network is connected.
        if (!NetworkUtils.isInternetConnected()) {
            loginInterfaceView.onLoginError("No Internet Connection")
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            val urlString = Constants.BASE_URL
            // Both pings run before either result is checked, so a missing internet route is
            // reported ahead of an unreachable server.
            val isGoogleReachable = NetworkUtils.pingUrl("https://www.google.com")
            val isServerReachable = NetworkUtils.pingUrl(urlString)
            if (!isGoogleReachable) {
                // View callbacks here run on an IO worker thread, not the main thread.
                loginInterfaceView.onLoginError("No internet connection available, please check internet connection")
                return@launch
            }
            if (!isServerReachable) {
                loginInterfaceView.onLoginError("Wetrack server is not available, please contact Northwind IT Department")
                return@launch
            }
            loginModel.verifyUserUsingAPI(email, password) { isSuccessful, errorMessage ->
                if (isSuccessful) {
                    loginInterfaceView.onLoginSuccess()
                } else {
                    loginInterfaceView.onLoginError(errorMessage)
                }
            }
        }
    }

    override fun checkInternetConnection() {
        if (NetworkUtils.isInternetConnected()) {
            loginInterfaceView.showInternetConnection()
        } else {
            loginInterfaceView.showNoInternetConnection()
        }
    }
}
