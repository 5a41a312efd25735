/*
 * Turns the model's job-list callback into view calls; on success the list is already stored, so
 * onGetJobList carries no data.
 */
package com.dormeto.wetrack_mobile.complete

class CompletePresenter(private val completeInterfaceView: CompleteInterface.View): CompleteInterface.Presenter {

    private val completeModel = CompleteModel()

    override fun getJobList() {
        completeModel.jobObject { success, errorMessage ->
            if (success) {
                // Save job list complete
                completeInterfaceView.onGetJobList()
            } else {
                // The message may be empty, as when the server answers with a code other than 200.
                completeInterfaceView.onError(errorMessage)
            }
        }
    }

}
