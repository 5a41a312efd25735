/*
 * Composable content that, like the creation content, only draws the activity's JobScreen.
 */
package com.dormeto.wetrack_mobile.jobList

import androidx.compose.runtime.Composable

class JobActivityOnGetJobListContent(private val activity: JobActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.JobScreen()
    }
}
