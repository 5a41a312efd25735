/*
 * Contract for the completed-job list: the presenter starts loading, the model reports through a
 * callback, and the view gets a signal or a nullable error message.
 */
package com.dormeto.wetrack_mobile.complete

import com.dormeto.wetrack_mobile.base.MVP

interface CompleteInterface: MVP {

    interface View: MVP.View {
        fun onGetJobList()
        fun onError(errorMessage: String?)
    }

    interface Presenter: MVP.Presenter {
        fun getJobList()
    }

    interface Model: MVP.Model {
        fun jobObject(callbackApiResult: (success: Boolean, serverData: String) -> Unit)
    }

}
