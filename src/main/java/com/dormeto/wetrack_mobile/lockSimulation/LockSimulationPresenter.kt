/*
 * Connects the lock simulation view to its model. Each request method passes its arguments to the
 * model. When the model's callback fires, the outcome goes to the view's matching success or error
 * handler.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import android.content.Context

class LockSimulationPresenter
(
    private val lockSimulationInterfaceView: LockSimulationInterface.View,
    override var lockSimulationContext: Context
): LockSimulationInterface.Presenter
{
    // Built from the same context the presenter was given. This single model instance serves every
    // request from the presenter.
    private val lockModel: LockSimulationModel = LockSimulationModel(lockSimulationContext)

    override fun getRequestOpenLockUsingAPI(deliveryNoteDetailId: String, kabaQuestion: String, action: String)
    {
        lockModel.requestOpenLockUsingAPI(deliveryNoteDetailId, kabaQuestion, action)
        {
            isSuccess, returnContent ->
            if (isSuccess)
            {
                // Here returnContent is the opening code taken from the reply.
                lockSimulationInterfaceView.onRequestOpenLockSuccess(returnContent)
            }
            else
            {
                lockSimulationInterfaceView.onRequestOpenLockError(returnContent)
            }
        }
    }

    override fun getRequestCloseLockUsingAPI(deliveryNoteDetailId: String, closeSeal: String, action: String)
    {
        lockModel.requestCloseLockUsingAPI(deliveryNoteDetailId, closeSeal, action)
        {
            isSuccess, returnContent ->
            if (isSuccess)
            {
                // The close success handler takes no argument, so the seal text returned by the
                // model is dropped here.
                lockSimulationInterfaceView.onRequestCloseLockSuccess()
            }
            else
            {
                lockSimulationInterfaceView.onRequestCloseLockError(returnContent)
            }
        }
    }

}
