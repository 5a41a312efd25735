/*
 * Declares the view, presenter and model contracts for the lock simulation screen. The view calls
 * the presenter's request methods, and the presenter forwards them to the model. The model reports
 * back through a callback with a success flag and a text, and the presenter then calls one of the
 * view's four success or error handlers.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import android.content.Context
import com.dormeto.wetrack_mobile.base.MVP

interface LockSimulationInterface : MVP
{
    interface View : MVP.View
    {
        fun onRequestOpenLockSuccess(kabaAnswer: String)

        fun onRequestOpenLockError(errorMessage : String)

        // Unlike open success, close success carries no text.
        fun onRequestCloseLockSuccess()

        fun onRequestCloseLockError(errorMessage : String)
    }

    interface Presenter : MVP.Presenter
    {
        var lockSimulationContext : Context

        fun getRequestOpenLockUsingAPI(deliveryNoteDetailId : String, kabaQuestion : String, action: String)

        fun getRequestCloseLockUsingAPI(deliveryNoteDetailId : String, closeSeal : String, action: String)
    }

    interface Model : MVP.Model
    {
        var lockSimulationContext : Context

        fun requestOpenLockUsingAPI(deliveryNoteDetailId : String, kabaQuestion : String, action: String,
                                    callbackApiResult : (success: Boolean, returnContent : String) -> Unit)

        fun requestCloseLockUsingAPI(deliveryNoteDetailId : String, closeSeal : String, action: String,
                                     callbackApiResult : (success: Boolean, returnContent : String) -> Unit)

    }
}
