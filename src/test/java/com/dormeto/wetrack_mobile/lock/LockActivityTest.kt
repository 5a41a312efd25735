/*
 * Exercises the lock screen for job 5001 of user 101. Its header shows the stored login details
 * and the job's machine. Opening sends a question and shows the computed answer, and closing sends
 * a seal that the server records. The submit helper opens the chosen dialog, types into its text
 * field and presses Submit. Short inputs are rejected on screen, and refusals and non-JSON answers
 * show as error text and toasts.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import com.dormeto.wetrack_mobile.Host.screenshot
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import wetrackapi.WeTrackApiServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    @get:Rule
    val api = ApiStandIn.Running("101")

    private fun lock(id: String = "5001") = Host.launch(
        LockActivity::class.java,
        JSONObject().put("id", id).put("machine_id", "ATM-0101")
    )

    /**
     * Relies on each dialog having exactly one node with a set-text action; onNode fails when
     * several match.
     */
    private fun ComposeUiTest.submit(button: String, input: String) {
        onNodeWithText(button).performClick()
        onNode(hasSetTextAction()).performTextInput(input)
        onNodeWithText("Submit").performClick()
    }

    @Test
    fun showsTheUserAndTheJob() {
        Host.show(lock()) {
            onNodeWithText("Email: tech1@wetrack.test").assertExists()
            onNodeWithText("Apps Version: 4.5").assertExists()
            onNodeWithText("Machine ID: ATM-0101").assertExists()
            onNodeWithText("A1 Pin: 482913").assertExists()
        }
    }

    @Test
    fun opensTheLockWithTheAnswerToItsQuestion() {
        // The server's lock path refuses unless lock_key equals the user's A1 pin. It then adds
        // the pin's digits to the question's digits, place by place, mod 10: 123456 with 482913
        // gives 505369.
        val expected = "Lock Answer : " + WeTrackApiServer.openingCode("123456", "482913")
        Host.show(lock()) {
            submit("Open Lock", "123456")
            await { onAllNodesWithText(expected).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("lockOpen").assertExists()
            screenshot("lock-open-answer")
        }
    }

    @Test
    fun aShortQuestionOrSealIsRefusedBeforeSending() {
        Host.show(lock()) {
            submit("Open Lock", "123")
            onNodeWithText("Field can not be empty").assertExists()
        }
        Host.show(lock()) {
            submit("Close Lock", "12")
            onNodeWithText("Field can not be empty").assertExists()
        }
        // Only a close request writes closeSeals, so null here shows the two-digit seal never
        // reached the server. The three-digit question leaves no such trace.
        assertNull(api.server.closeSeals["5001"])
    }

    @Test
    fun closesTheLockWithItsSeal() {
        Host.show(lock()) {
            submit("Close Lock", "654321")
            await { onAllNodesWithText("Close Lock successful").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("lockClose").assertExists()
        }
        assertEquals("654321", api.server.closeSeals["5001"])
    }

    @Test
    fun aRefusalOnTheOpenPathGoesThroughTheOpenLockError() {
        Host.show(lock("5101")) {
            submit("Open Lock", "123456")
            await { onAllNodesWithText("ERROR : Job 5101 is not assigned to you").fetchSemanticsNodes().isNotEmpty() }
        }
        // The on-screen text puts "ERROR : " before the message while the toast uses "Error ", and
        // the test checks both.
        assertEquals("Error Job 5101 is not assigned to you", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backFinishesTheActivity() {
        val lock = lock()
        Host.show(lock) { onNodeWithContentDescription("Back").performClick() }
        assertTrue(lock.isFinishing)
    }

    @Test
    fun aPageInsteadOfJsonIsReportedOnBothPaths() {
        ApiStandIn.answerWithAPage()
        Host.show(lock()) {
            submit("Open Lock", "123456")
            // The open path writes "ERROR : " before the message, hence the substring match.
            await { onAllNodesWithText("ERROR : JSON parsing error", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        Host.show(lock()) {
            submit("Close Lock", "654321")
            // The close path writes "ERROR " with no colon before the same message.
            await { onAllNodesWithText("ERROR JSON parsing error", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
