/*
 * Passes alarm requests to an AlarmModel it owns and relays the model's result to the given
 * activity.
 */
package com.dormeto.wetrack_mobile.alarm

class AlarmPresenter(private val alarmInterfaceView: AlarmActivity): AlarmInterface.Presenter {

    private val alarmModel = AlarmModel()

    override fun getRequestAlarmUsingAPI(deliveryNoteDetailId: String, action: String) {
        // The text in the callback is empty on success and is only passed on when the request
        // fails.
        alarmModel.requestAlarmUsingAPI(deliveryNoteDetailId, action) { success, errorMessage ->
            if (success) {
                // API alarm process completed
                alarmInterfaceView.onRequestAlarmSuccess()
            } else {
                // API alarm process failed
                alarmInterfaceView.onRequestAlarmError(errorMessage)
            }
        }
    }

}
