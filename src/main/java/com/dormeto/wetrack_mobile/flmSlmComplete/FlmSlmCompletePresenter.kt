/*
 * Runs the model's completed-job request and tells the view that the list is ready, or passes on
 * the error message. The list itself is not handed over and stays cached by the model.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

class FlmSlmCompletePresenter(private val flmSlmCompleteInterfaceView: FlmSlmCompleteInterface.View): FlmSlmCompleteInterface.Presenter {

    private val flmSlmCompleteModel = FlmSlmCompleteModel()

    override fun getFlmSlmList() {

        flmSlmCompleteModel.jobObject { result, resultMessage ->
            if (result) {
                flmSlmCompleteInterfaceView.onGetFlmSlmList()

            } else {
                flmSlmCompleteInterfaceView.onError(resultMessage)
            }
        }
    }
}
