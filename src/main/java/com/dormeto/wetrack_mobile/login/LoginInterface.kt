/*
 * Declares the login contract: the presenter handles login and connectivity requests by calling
 * back into the view, and the model checks credentials asynchronously, reporting a success flag
 * and a message through a callback.
 */
package com.dormeto.wetrack_mobile.login

import com.dormeto.wetrack_mobile.base.MVP

interface LoginInterface : MVP {
    interface View : MVP.View {
        fun onLoginSuccess()
        fun onLoginError(errorMessage: String)

        fun showInternetConnection()
        fun showNoInternetConnection()
        fun connectionError()
    }

    interface Presenter: MVP.Presenter {
        fun authenticateLogin(email: String, password: String)

        fun checkInternetConnection()
    }

    interface Model: MVP.Model {
        fun verifyUserUsingAPI(email: String, password: String, callbackApiResult: ((result: Boolean, message: String)-> Unit))
    }
}
