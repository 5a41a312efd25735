/*
 * Declares the alarm contract: the view gets success or an error message, the presenter starts a
 * request, and the model answers through a success-and-text callback.
 */
package com.dormeto.wetrack_mobile.alarm

import com.dormeto.wetrack_mobile.base.MVP

interface AlarmInterface: MVP {

    interface View: MVP.View {
        fun onRequestAlarmError(errorMessage: String)
        fun onRequestAlarmSuccess()
    }

    interface Presenter: MVP.Presenter {
        fun getRequestAlarmUsingAPI(deliveryNoteDetailId: String, action: String)
    }

    interface Model: MVP.Model {
        fun requestAlarmUsingAPI(deliveryNoteDetailId: String, action: String, callbackApiResult: (success: Boolean, serverData: String) -> Unit)
    }

}
