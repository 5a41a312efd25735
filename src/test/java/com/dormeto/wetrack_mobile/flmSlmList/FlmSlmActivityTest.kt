/*
 * Checks the FLM/SLM job list. Once user 101 is logged in, FlmSlmActivity loads the user's jobs
 * and shows the user's details above them. Tapping a job opens the menu with that job's JSON in
 * the "job" extra. Other tests cover an empty list, a stopped server whose error shows in a
 * dialog, the bottom bar's navigation and a page answered instead of JSON.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import com.dormeto.wetrack_mobile.Host.screenshot
import com.dormeto.wetrack_mobile.flmSlmComplete.FlmSlmCompleteActivity
import com.dormeto.wetrack_mobile.flmSlmMenu.FlmSlmMenuActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FlmSlmActivityTest {
    @get:Rule
    val api = ApiStandIn.Running()

    @Test
    fun listsTheUsersJobsAndOpensTheOneTapped() {
        ApiStandIn.logIn("101")
        val list = Host.launch(FlmSlmActivity::class.java)
        Host.show(list) {
            // The City Hall entry appearing marks the end of loading. Old Town, which the
            // completed screen lists for this user, must be absent here.
            await { onAllNodesWithText("City Hall (Assigned)", substring = true).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("Email: tech1@wetrack.test").assertExists()
            onNodeWithText("Employee Code: EMP-101").assertExists()
            onNodeWithText("Apps Version: 4.5").assertExists()
            onNodeWithText("ATM-0201 - FLM", substring = true).assertExists()
            onNodeWithText("Old Town", substring = true).assertDoesNotExist()
            screenshot("flm-slm-list")
            onNodeWithText("City Hall (Assigned)", substring = true).performClick()
            // The menu is started after the tap, so the test waits until an intent is recorded
            // before leaving show.
            await { shadowOf(list).peekNextStartedActivity() != null }
        }
        val menu = Host.next(list, FlmSlmMenuActivity::class.java)
        // The extra carries the job as a JSON string. The tapped City Hall job has id 7001.
        assertEquals("7001", JSONObject(menu.intent.getStringExtra("job")!!).getString("id"))
    }

    @Test
    fun aUserWithNoJobsSeesNoJob() {
        ApiStandIn.logIn("102")
        Host.show(Host.launch(FlmSlmActivity::class.java)) {
            await { onAllNodesWithText("No Job").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anErrorShowsInTheDialogAndOkClosesIt() {
        ApiStandIn.stop()
        ApiStandIn.logIn("101")
        Host.show(Host.launch(FlmSlmActivity::class.java)) {
            // A failed request shows "ERROR NETWORK" in a dialog over the empty list, and tapping
            // OK must remove that dialog.
            await { onAllNodesWithText("ERROR NETWORK").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("No Job").assertExists()
            onNodeWithText("OK").performClick()
            onNodeWithText("ERROR NETWORK").assertDoesNotExist()
        }
    }

    @Test
    fun theBottomBarOpensListAndCompleted() {
        ApiStandIn.logIn("101")
        val list = Host.launch(FlmSlmActivity::class.java)
        val started = mutableListOf<String?>()
        Host.show(list) {
            onNodeWithText("Completed").performClick()
            // The first started intent is waited for, while the second is read right after its
            // tap. Each read removes its intent, so the list holds the Completed target and then
            // the List target.
            await { shadowOf(list).peekNextStartedActivity() != null }
            started += shadowOf(list).nextStartedActivity.component?.className
            onNodeWithText("List").performClick()
            started += shadowOf(list).nextStartedActivity.component?.className
        }
        assertEquals(listOf(FlmSlmCompleteActivity::class.java.name, FlmSlmActivity::class.java.name), started)
    }

    @Test
    fun aPageInsteadOfJsonEndsTheSpinnerWithAnError() {
        ApiStandIn.answerWithAPage()
        ApiStandIn.logIn("101")
        Host.show(Host.launch(FlmSlmActivity::class.java)) {
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
            onNodeWithText("No Job").assertExists()
        }
    }
}
