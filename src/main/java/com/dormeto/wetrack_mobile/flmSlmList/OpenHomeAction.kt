/*
 * Callback that starts HomeActivity with an explicit Intent built from the given activity.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import android.content.Intent
import com.dormeto.wetrack_mobile.home.HomeActivity

class OpenHomeAction(private val activity: FlmSlmActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }
}
