/*
 * Composable content that only draws the activity's JobScreen when invoked.
 */
package com.dormeto.wetrack_mobile.jobList

import androidx.compose.runtime.Composable

class JobActivityOnCreateContent(private val activity: JobActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.JobScreen()
    }
}
