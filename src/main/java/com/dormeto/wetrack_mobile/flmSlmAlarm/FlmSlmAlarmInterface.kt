/*
 * Contract for an alarm request: the presenter passes an id and an action to the model, and the
 * view receives the callback's result as success or as an error message.
 */
package com.dormeto.wetrack_mobile.flmSlmAlarm

import com.dormeto.wetrack_mobile.base.MVP

interface FlmSlmAlarmInterface: MVP {
    interface Presenter : MVP.Presenter {
        fun getRequestAlarmUsingAPI(flmSlmId: String, action: String)
    }

    interface Model : MVP.Model {
        fun requestAlarmUsingAPI(flmSlmId: String, action: String, callbackApiResult: (result: Boolean, resultMessage: String) -> Unit)
    }

    interface View : MVP.View {
        fun onRequestAlarmSuccess()
        fun onRequestAlarmError(errorMessage: String)
    }
}
