/*
 * Callback that starts HomeActivity from the job activity each time it is invoked.
 */
package com.dormeto.wetrack_mobile.jobList

import android.content.Intent

import com.dormeto.wetrack_mobile.home.HomeActivity

class JobScreenNavigateHome(private val activity: JobActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }
}
