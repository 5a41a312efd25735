/*
 * Runs the job list against the WeTrack test server: which notes user 101 sees, the empty state
 * for user 102, the failure paths and the bottom bar. Every test logs a user in before launching,
 * because the list is asked for on that user's behalf. The failure tests end by checking that the
 * "No Job" state shows and that a toast was raised.
 */
package com.dormeto.wetrack_mobile.jobList

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import com.dormeto.wetrack_mobile.complete.CompleteActivity
import com.dormeto.wetrack_mobile.jobMenu.JobMenuActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class JobActivityTest {
    @get:Rule
    val api = ApiStandIn.Running()

    @Test
    fun listsTheOpenNotesAndOpensTheOneTapped() {
        ApiStandIn.logIn("101")
        val jobs = Host.launch(JobActivity::class.java)
        Host.show(jobs) {
            // Waiting for DN-5001 first proves the list has loaded, so the check that DN-5003 is
            // absent cannot pass just because nothing has been drawn yet.
            await { onAllNodesWithText("DN-5001").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("DN-5002").assertExists()
            onNodeWithText("IN PROGRESS").assertExists()
            // The server's request_job answer holds all of the user's delivery notes whatever
            // their status, so a note missing here is either left out by the screen or does not
            // belong to this user.
            onNodeWithText("DN-5003").assertDoesNotExist()
            onNodeWithText("DN-5001").performClick()
            await { org.robolectric.Shadows.shadowOf(jobs).peekNextStartedActivity() != null }
        }
        val menu = Host.next(jobs, JobMenuActivity::class.java)
        // The tapped job reaches the menu as a JSON string extra under "job", and its id is the
        // number without the DN- prefix.
        assertEquals("5001", JSONObject(menu.intent.getStringExtra("job")!!).getString("id"))
    }

    @Test
    fun aUserWithNoNotesSeesNoJob() {
        ApiStandIn.logIn("102")
        Host.show(Host.launch(JobActivity::class.java)) {
            await { onAllNodesWithText("No Job").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anErrorReachesTheUserAndEndsTheSpinner() {
        // The server is stopped before launch, so nothing answers the job request at all.
        ApiStandIn.stop()
        ApiStandIn.logIn("101")
        Host.show(Host.launch(JobActivity::class.java)) {
            await { onAllNodesWithText("No Job").fetchSemanticsNodes().isNotEmpty() }
        }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun theBottomBarOpensTheCompletedJobs() {
        ApiStandIn.logIn("101")
        val jobs = Host.launch(JobActivity::class.java)
        Host.show(jobs) {
            onNodeWithText("Complete Job").performClick()
            await { org.robolectric.Shadows.shadowOf(jobs).peekNextStartedActivity() != null }
        }
        Host.next(jobs, CompleteActivity::class.java)
    }

    @Test
    fun aPageInsteadOfJsonEndsTheSpinnerWithAnError() {
        ApiStandIn.answerWithAPage()
        ApiStandIn.logIn("101")
        Host.show(Host.launch(JobActivity::class.java)) {
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
            onNodeWithText("No Job").assertExists()
        }
    }
}
