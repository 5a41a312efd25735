/*
 * Declares the view, presenter and model contracts for opening and closing a lock by request. The
 * presenter's get methods take the same four strings as the model's request methods. The view gets
 * either a success, which carries the lock answer when opening, or an error message.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import com.dormeto.wetrack_mobile.base.MVP

interface FlmSlmLockInterface : MVP {
    interface View: MVP.View{
        fun onRequestOpenLockSuccess(lockAnswer: String)
        fun onRequestOpenLockError(errorMessage: String)
        fun onRequestCloseLockSuccess()
        fun onRequestCloseLockError(errorMessage:String)
    }
    interface Presenter: MVP.Presenter{
        fun getRequestOpenLockUsingAPI(flmSlmId: String, lockQuestion: String, action: String, userId: String)
        fun getRequestCloseLockUsingAPI(flmSlmId: String, closeSeal: String, action: String, userId:String)
    }
    interface Model: MVP.Model{
        /**
         * Results come back through callbackApiResult as a Boolean success flag plus a String, not
         * as a return value.
         */
        fun requestOpenLockUsingAPI(flmSlmId: String, lockQuestion: String, action: String, userId: String, callbackApiResult: (result: Boolean, data: String) -> Unit)
        fun requestCloseLockUsingAPI(flmSlmId: String, closeSeal: String, action: String, userId: String, callbackApiResult: (result: Boolean, data: String) -> Unit)
    }
}
