/*
 * Composable callback that also renders the activity's FlmSlmScreen when invoked.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import androidx.compose.runtime.Composable

class OnGetFlmSlmListScreen(private val activity: FlmSlmActivity): @Composable () -> Unit{
    @Composable
    override operator fun invoke() {
        activity.FlmSlmScreen()
    }
}
