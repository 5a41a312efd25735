/*
 * Declares the MVP contract for closing and opening a lock. The View gets one success and one
 * error callback per operation. The Presenter starts each request with a delivery note detail id,
 * a seal or question string, an action and a user id. The Model has matching methods that report
 * back through a callback carrying a status flag and a message.
 */
package com.dormeto.wetrack_mobile.lock

import com.dormeto.wetrack_mobile.base.MVP

interface LockInterface : MVP {

    interface View : MVP.View {
        fun onRequestCloseLockSuccess()
        fun onRequestCloseLockError(errorMessage: String)
        fun onRequestOpenLockSuccess(lockAnswer: String)
        fun onRequestOpenLockError(errorMessage: String)
    }

    interface Presenter : MVP.Presenter {

        fun getRequestCloseLockUsingAPI(deliveryNoteDetailId: String, closeSeal: String, action: String, userId: String)
        fun getRequestOpenLockUsingAPI(deliveryNoteDetailId: String, lockQuestion: String, action: String, userId: String)
    }

    interface Model : MVP.Model {
        fun requestCloseLockUsingAPI(deliveryNoteDetailId: String,
            closeSeal: String,
            action: String,
            userId: String,
            callbackApiResult: (status: Boolean, message: String) -> Unit,
        )

        fun requestOpenLockUsingAPI(deliveryNoteDetailId: String,
            lockQuestion: String,
            action: String,
            userId: String,
            callbackApiResult: (status: Boolean, message: String) -> Unit,
        )
    }
}
