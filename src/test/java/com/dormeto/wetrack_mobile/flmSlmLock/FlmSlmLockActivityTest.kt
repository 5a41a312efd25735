/*
 * Checks the FLM/SLM lock screen for a job on machine ATM-0204 with user 101. The screen shows the
 * user, the job and its pin. Its OPEN LOCK and CLOSE LOCK buttons each open a one-field input, and
 * Submit on that input sends a request. The submit helper drives this sequence. Results are read
 * from screen text, the lock icon's description, the server's closeSeals map and the toast.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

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
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import wetrackapi.WeTrackApiServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FlmSlmLockActivityTest {
    @get:Rule
    val api = ApiStandIn.Running("101")

    /**
     * Defaults to job 7004, whose pin the screen shows as 482913. Job 7101 is refused for user
     * 101.
     */
    private fun lock(id: String = "7004") = Host.launch(
        FlmSlmLockActivity::class.java,
        JSONObject().put("id", id).put("machine_id", "ATM-0204")
    )

    /**
     * Taps the button that opens the input, types into the node that accepts text, then taps
     * Submit. onNode needs exactly one matching node, so only one text field may be on screen at
     * the time.
     */
    private fun ComposeUiTest.submit(button: String, input: String) {
        onNodeWithText(button).performClick()
        onNode(hasSetTextAction()).performTextInput(input)
        onNodeWithText("Submit").performClick()
    }

    @Test
    fun showsTheUserTheJobAndTheLock() {
        Host.show(lock()) {
            onNodeWithText("Email: tech1@wetrack.test").assertExists()
            onNodeWithText("Apps Version: 4.5").assertExists()
            onNodeWithText("Machine ID: ATM-0204").assertExists()
            onNodeWithText("A1 Pin: 482913").assertExists()
            onNodeWithContentDescription("lockClose").assertExists()
        }
    }

    @Test
    fun opensTheLockWithTheAnswerToItsQuestion() {
        // The expected answer is computed by the server's own openingCode from the typed question
        // and the job's pin, so the test never fixes its value.
        val expected = "Lock Answer : " + WeTrackApiServer.openingCode("246810", "482913")
        Host.show(lock()) {
            submit("OPEN LOCK", "246810")
            await { onAllNodesWithText(expected).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("lockOpen").assertExists()
        }
        // A second launch tries the three-digit question 246, which the form rejects with the
        // empty-field message.
        Host.show(lock()) {
            submit("OPEN LOCK", "246")
            onNodeWithText("Field can not be empty").assertExists()
        }
    }

    @Test
    fun closesTheLockWithItsSeal() {
        Host.show(lock()) {
            // Five digits are rejected and no seal reaches the server. Typing "1" adds to the text
            // already in the field, which gives 135791. That value is accepted and stored for job
            // 7004.
            submit("CLOSE LOCK", "13579")
            onNodeWithText("Field can not be empty").assertExists()
            assertNull(api.server.closeSeals["7004"])
            onNode(hasSetTextAction()).performTextInput("1")
            onNodeWithText("Submit").performClick()
            await { onAllNodesWithText("Close Lock successful").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("lockClose").assertExists()
        }
        assertEquals("135791", api.server.closeSeals["7004"])
    }

    @Test
    fun aRefusalOnTheOpenPathGoesThroughTheOpenLockError() {
        // The refusal appears behind the open path's "ERROR : " prefix, while the toast uses
        // "Error ".
        Host.show(lock("7101")) {
            submit("OPEN LOCK", "123456")
            await { onAllNodesWithText("ERROR : Job 7101 is not assigned to you").fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals("Error Job 7101 is not assigned to you", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPageInsteadOfJsonIsReportedOnBothPaths() {
        ApiStandIn.answerWithAPage()
        // The same parse failure is worded differently on each path: the open path shows "ERROR :
        // " and the close path shows "ERROR " before the message.
        Host.show(lock()) {
            submit("OPEN LOCK", "246810")
            await { onAllNodesWithText("ERROR : JSON parsing error", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        Host.show(lock()) {
            submit("CLOSE LOCK", "135791")
            await { onAllNodesWithText("ERROR JSON parsing error", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
