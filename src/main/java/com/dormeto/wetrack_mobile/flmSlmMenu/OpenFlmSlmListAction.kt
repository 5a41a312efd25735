/*
 * Click handler that launches the list screen on top of the menu.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.content.Intent
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity

class OpenFlmSlmListAction(private val activity: FlmSlmMenuActivity) : () -> Unit{
    override fun invoke() {
        // Explicit intent with no extras attached.
        val intent = Intent(activity, FlmSlmActivity::class.java)
        activity.startActivity(intent)
    }
}
