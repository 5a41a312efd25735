/*
 * Checks that the settings screen shows the logged-in user's email and employee code, and that
 * confirming Logout with Yes starts the login screen.
 */
package com.dormeto.wetrack_mobile.setting

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @Test
    fun showsTheAccountAndLogsOut() {
        // This class has no ApiStandIn.Running rule; only the stored login of user 101 is set up
        // before launch.
        ApiStandIn.logIn("101")
        val setting = Host.launch(SettingActivity::class.java)
        Host.show(setting) {
            onNodeWithText("tech1@wetrack.test").assertExists()
            onNodeWithText("EMP-101").assertExists()
            onNodeWithText("Logout").performClick()
            onNodeWithText("Yes").performClick()
        }
        Host.next(setting, LoginActivity::class.java)
    }
}
