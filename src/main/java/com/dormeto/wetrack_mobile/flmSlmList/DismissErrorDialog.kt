/*
 * Clears the activity's isShowErrorDialog flag when invoked as a callback.
 */
package com.dormeto.wetrack_mobile.flmSlmList

class DismissErrorDialog(private val activity: FlmSlmActivity) : () -> Unit {
    override fun invoke() {
        activity.isShowErrorDialog = false
    }
}
