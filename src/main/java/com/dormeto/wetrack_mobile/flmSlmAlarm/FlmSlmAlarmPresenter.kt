/*
 * Forwards an alarm request to a model that it creates itself, then calls the activity's success
 * method or its error method according to the flag, passing the server message on failure.
 */
package com.dormeto.wetrack_mobile.flmSlmAlarm

class FlmSlmAlarmPresenter(private val flmSlmAlarmInterfaceView: FlmSlmAlarmActivity): FlmSlmAlarmInterface.Presenter {
    private val flmSlmAlarmModel = FlmSlmAlarmModel()

    override fun getRequestAlarmUsingAPI(flmSlmId: String, action: String) {

        flmSlmAlarmModel.requestAlarmUsingAPI(flmSlmId, action) { result, resultMessage ->
            if (result) {
                flmSlmAlarmInterfaceView.onRequestAlarmSuccess()
            } else {
                flmSlmAlarmInterfaceView.onRequestAlarmError(resultMessage)
            }
        }
    }

}
