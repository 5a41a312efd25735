/*
 * Drives the app's first two screens under Robolectric: the splash activity runs on a hand-stepped
 * Compose clock, so the logo can be checked before any navigation. The login activity it then
 * starts is shown and its form checked.
 */
package com.dormeto.wetrack_mobile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.dormeto.wetrack_mobile.Host.screenshot
import com.dormeto.wetrack_mobile.login.LoginActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the splash screen grows the logo, then opens the login screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    @Test
    fun showsTheLogoThenOpensLogin() {
        val splash = Host.launch(SplashScreenActivity::class.java)
        // With autoAdvance = false, time moves only through advanceTimeBy. After 1000 ms the logo
        // is present and nothing has been started yet. The further 1200 ms (2200 in all) is enough
        // for the splash to start login, which Host.next then expects.
        Host.show(splash, autoAdvance = false) {
            mainClock.advanceTimeBy(1000)
            onNodeWithContentDescription("Logo").assertExists()
            screenshot("splash")
            assertNull(shadowOf(splash).peekNextStartedActivity())
            mainClock.advanceTimeBy(1200)
        }
        val login = Host.next(splash, LoginActivity::class.java)
        Host.show(login) {
            onNodeWithText("Email").assertExists()
            onNodeWithText("Password").assertExists()
            onNodeWithText("Log In").assertExists()
            screenshot("login")
        }
    }
}
