/*
 * Checks the completed-jobs screen. A user is logged in by id, then CompleteActivity is launched,
 * and the test waits for the list, the empty text or an error toast. User 101 has completed work
 * and user 102 has none. A stopped server and a page instead of JSON must both end loading on the
 * empty text with a toast.
 */
package com.dormeto.wetrack_mobile.complete

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CompleteActivityTest {
    @get:Rule
    val api = ApiStandIn.Running()

    @Test
    fun listsTheCompletedNotes() {
        ApiStandIn.logIn("101")
        Host.show(Host.launch(CompleteActivity::class.java)) {
            // Waiting for the Airport T1 entry marks the end of loading. The ATM-0103 replenish
            // entry must be listed too, and Central Station must not appear for this user.
            await { onAllNodesWithText("Airport T1", substring = true).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("ATM-0103 - Replenish", substring = true).assertExists()
            onNodeWithText("Central Station", substring = true).assertDoesNotExist()
        }
    }

    @Test
    fun aUserWithNoneSeesNoCompletedJob() {
        ApiStandIn.logIn("102")
        Host.show(Host.launch(CompleteActivity::class.java)) {
            await { onAllNodesWithText("No Completed Job").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anErrorReachesTheUserAndEndsTheSpinner() {
        // Stopping the server before launch makes the request fail. The screen must still fall
        // back to "No Completed Job" and leave a non-empty toast instead of loading forever.
        ApiStandIn.stop()
        ApiStandIn.logIn("101")
        Host.show(Host.launch(CompleteActivity::class.java)) {
            await { onAllNodesWithText("No Completed Job").fetchSemanticsNodes().isNotEmpty() }
        }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun aPageInsteadOfJsonEndsTheSpinnerWithAnError() {
        ApiStandIn.answerWithAPage()
        ApiStandIn.logIn("101")
        Host.show(Host.launch(CompleteActivity::class.java)) {
            // Waits for the parse-error toast first, then checks that the empty text took the
            // spinner's place.
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
            onNodeWithText("No Completed Job").assertExists()
        }
    }
}
