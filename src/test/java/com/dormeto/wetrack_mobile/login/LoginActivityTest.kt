/*
 * Drives the login screen against the WeTrack test server. A seeded user reaches home and has
 * their details stored. A wrong password or no network leaves the user on the screen with a toast,
 * and a non-JSON answer is reported. The logIn helper fills the Email and Password fields by their
 * labels and presses Log In.
 */
package com.dormeto.wetrack_mobile.login

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import com.dormeto.wetrack_mobile.home.HomeActivity
import com.dormeto.wetrack_mobile.utils.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val api = ApiStandIn.Running()

    private fun ComposeUiTest.logIn(email: String, password: String) {
        onNodeWithText("Email").performTextInput(email)
        onNodeWithText("Password").performTextInput(password)
        onNodeWithText("Log In").performClick()
    }

    @Test
    fun aSeedUserLogsInAndReachesHome() {
        val login = Host.launch(LoginActivity::class.java)
        Host.show(login) {
            logIn("tech1@wetrack.test", "secret1")
            await { shadowOf(login).peekNextStartedActivity() != null }
        }
        Host.next(login, HomeActivity::class.java)
        // user_id and a1_pin come straight from the login answer and emp_code from its
        // attendance_info object. The email must be the one typed, since the server's answer does
        // not carry it.
        val info = App.applicationContext().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        assertEquals("101", info.getString("user_id", null))
        assertEquals("EMP-101", info.getString("emp_code", null))
        assertEquals("tech1@wetrack.test", info.getString("email", null))
        assertEquals("482913", info.getString("a1_pin", null))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = Host.launch(LoginActivity::class.java)
        Host.show(login) {
            logIn("tech1@wetrack.test", "wrong")
            await { ShadowToast.getTextOfLatestToast() != null }
        }
        // The server's message is shown as it is, without the "Error " prefix used on the job
        // screens.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast())
        // peekNextStartedActivity leaves Robolectric's queue untouched, and null means the screen
        // started nothing.
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun withNoNetworkTheUserIsTold() {
        val connectivity = App.applicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, Robolectric's ConnectivityManager reports no connection,
        // and the screen is expected to say so with a toast rather than log in.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val login = Host.launch(LoginActivity::class.java)
        Host.show(login) {
            logIn("tech1@wetrack.test", "secret1")
            await { ShadowToast.getTextOfLatestToast() == "No Internet Connection" }
        }
        // The network check must keep the screen from moving on to home.
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun aPageInsteadOfJsonShowsAnError() {
        ApiStandIn.answerWithAPage()
        val login = Host.launch(LoginActivity::class.java)
        Host.show(login) {
            logIn("tech1@wetrack.test", "secret1")
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
        }
        assertNull(shadowOf(login).peekNextStartedActivity())
    }
}
