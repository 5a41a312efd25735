/*
 * Contract for loading completed jobs: the model's callback reports a flag and a message, and the
 * presenter turns them into a list or error notice on the view.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

import com.dormeto.wetrack_mobile.base.MVP

interface FlmSlmCompleteInterface : MVP {
    interface Presenter : MVP.Presenter {
        fun getFlmSlmList()
    }

    interface Model : MVP.Model {
        fun jobObject(callbackApiResult: (result: Boolean, resultMessage: String) -> Unit)
    }

    interface View : MVP.View {
        fun onGetFlmSlmList()
        fun onError(errorMessage: String)
    }
}
