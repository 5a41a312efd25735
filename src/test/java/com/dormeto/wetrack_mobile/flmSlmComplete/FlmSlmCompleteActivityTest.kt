/*
 * Checks the FLM/SLM completed-jobs screen in the same way as the plain one: log in, launch, then
 * wait for the list, the empty text or an error. It also follows navigation. Started intents are
 * taken from the Robolectric shadow of the activity, and their class names are compared in tap
 * order.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity
import com.dormeto.wetrack_mobile.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FlmSlmCompleteActivityTest {
    @get:Rule
    val api = ApiStandIn.Running()

    @Test
    fun listsTheCompletedJobsAndGoesWhereTheCodeSends() {
        ApiStandIn.logIn("101")
        val complete = Host.launch(FlmSlmCompleteActivity::class.java)
        // Holds the class name of each started activity in tap order. The entries are nullable
        // because an intent's component may be null.
        val started = mutableListOf<String?>()
        Host.show(complete) {
            // Waiting for Old Town marks the end of loading. Only user 101's completed jobs are
            // listed, so the ATM-0206 entry must appear and City Hall must not.
            await { onAllNodesWithText("Old Town", substring = true).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("ATM-0206 - FLM", substring = true).assertExists()
            onNodeWithText("City Hall", substring = true).assertDoesNotExist()
            // Home in the bottom bar starts the FLM/SLM list, not HomeActivity. The Back icon
            // starts HomeActivity, as the final assertion records.
            onNodeWithText("Home").performClick()
            // nextStartedActivity removes the intent it returns, so the second read sees only the
            // intent from the Back tap.
            started += shadowOf(complete).nextStartedActivity.component?.className
            onNodeWithContentDescription("Back").performClick()
            started += shadowOf(complete).nextStartedActivity.component?.className
        }
        assertEquals(listOf(FlmSlmActivity::class.java.name, HomeActivity::class.java.name), started)
    }

    @Test
    fun aUserWithNoneSeesNoCompletedJob() {
        ApiStandIn.logIn("102")
        Host.show(Host.launch(FlmSlmCompleteActivity::class.java)) {
            await { onAllNodesWithText("No Completed Job").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anErrorReachesTheUserAndEndsTheSpinner() {
        // With the server stopped the request fails. The screen must still end on "No Completed
        // Job" and show an error toast, whose wording this test leaves open.
        ApiStandIn.stop()
        ApiStandIn.logIn("101")
        Host.show(Host.launch(FlmSlmCompleteActivity::class.java)) {
            await { onAllNodesWithText("No Completed Job").fetchSemanticsNodes().isNotEmpty() }
        }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun aPageInsteadOfJsonEndsTheSpinnerWithAnError() {
        ApiStandIn.answerWithAPage()
        ApiStandIn.logIn("101")
        Host.show(Host.launch(FlmSlmCompleteActivity::class.java)) {
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
            onNodeWithText("No Completed Job").assertExists()
        }
    }
}
