/*
 * Holds two composables for the open-lock flow: one emits the activity's loading screen and then
 * its lock screen, and the other draws the dialog's rounded dark surface and fills it with
 * OpenLockDialogBody, which receives the shared error text, question text, visibility setter,
 * focus manager and activity.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class OpenLockScreen(private val activity: LockActivity) {
    @Composable
    operator fun invoke() {
        activity.LoadingScreen()
        activity.LockScreen()
    }
}

class OpenLockDialogContent(private val txtFieldError: MutableState<String>,
    private val txtQuestion: MutableState<String>,private val setShowDialog: (Boolean) -> Unit,private val focusManager: FocusManager,private val activity: LockActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF0F233D)
        ){
            OpenLockDialogBody (

                txtFieldError,
                txtQuestion,
                setShowDialog,

                focusManager,

                activity
            )
        }
    }
}
