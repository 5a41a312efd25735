/*
 * Draws the activity's LockScreen with its default arguments and no DefaultTheme wrapper.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.Composable

class LockScreenContent(private val activity: LockActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.LockScreen()
    }
}
