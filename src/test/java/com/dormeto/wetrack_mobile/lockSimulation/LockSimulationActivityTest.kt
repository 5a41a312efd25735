/*
 * Tests the lock simulation screen, which sends a delivery note's KABA question and close seal to
 * the server's lock_simulate path. It also tests LockSimulationActivity_reference, whose labels
 * and layout differ. Unlike the lock screen, the opening code here is keyed on the job id rather
 * than an A1 pin, and lock_simulate checks no user. The tests cover the answer and seal paths,
 * empty-input checks, a refusal, the info dialog and non-JSON answers.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import wetrackapi.WeTrackApiServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LockSimulationActivityTest {
    @get:Rule
    val api = ApiStandIn.Running()

    private fun job(id: String) = JSONObject().put("id", id).put("machine_id", "ATM-0101")

    private fun simulation(id: String = "5001") = Host.launch(LockSimulationActivity::class.java, job(id))

    /**
     * An empty input skips typing, so the submit button is pressed on an empty field to reach the
     * screen's own empty-input checks.
     */
    private fun ComposeUiTest.submit(button: String, input: String, submit: String) {
        onNodeWithText(button).performClick()
        if (input.isNotEmpty()) onNode(hasSetTextAction()).performTextInput(input)
        onNodeWithText(submit).performClick()
    }

    @Test
    fun showsTheMachineAndTheLock() {
        Host.show(simulation()) {
            onNodeWithText("Machine id: ATM-0101").assertExists()
            onNodeWithContentDescription("lockClose").assertExists()
        }
    }

    @Test
    fun theKabaQuestionGetsItsAnswer() {
        // lock_simulate keys the code on the note id. Its digits 5, 0, 0, 1 repeat over 123456 and
        // give 6, 2, 3, 5, 0, 6, so the expected text ends in 623506.
        val expected = "KABA Answer : " + WeTrackApiServer.openingCode("123456", "5001")
        Host.show(simulation()) {
            submit("Open Lock", "123456", "Submit")
            await { onAllNodesWithText(expected).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("lockOpen").assertExists()
        }
        Host.show(simulation()) {
            submit("Open Lock", "", "Submit")
            onNodeWithText("Field can not be empty").assertExists()
        }
    }

    @Test
    fun theCloseSealClosesTheLock() {
        Host.show(simulation()) {
            submit("Close Lock", "", "CLOSE GOT")
            // The empty seal is refused with a toast while the dialog stays open, so the same
            // field then takes 778899 and CLOSE GOT is pressed again.
            assertEquals("Close seal cannot be empty", ShadowToast.getTextOfLatestToast())
            onNode(hasSetTextAction()).performTextInput("778899")
            onNodeWithText("CLOSE GOT").performClick()
            await { onAllNodesWithText("Close KABA successful").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("lockClose").assertExists()
        }
        assertEquals("778899", api.server.closeSeals["5001"])
    }

    @Test
    fun aRefusalLeavesTheScreenUsable() {
        // The server finds no note 9999. Its lock_simulate refusal puts the message under data
        // with Status false rather than under error_message, and the screen still shows "Error Job
        // 9999 not found".
        Host.show(simulation("9999")) {
            submit("Open Lock", "123456", "Submit")
            await { ShadowToast.getTextOfLatestToast() != null }
            // No dialog may remain after the refusal, and the Open Lock button must still be there
            // for another try.
            onAllNodes(isDialog()).assertCountEquals(0)
            onNodeWithText("Open Lock").assertExists()
        }
        assertEquals("Error Job 9999 not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theInfoIconOpensTheInformationDialog() {
        Host.show(simulation()) {
            onNodeWithContentDescription("info markdown").performClick()
            onNodeWithText("KABA Response").assertExists()
            onNodeWithText("OK").performClick()
            onNodeWithText("KABA Response").assertDoesNotExist()
        }
    }

    @Test
    fun theReferenceSendsQuestionAndSealAndShowsTheirResults() {
        val reference = Host.launch(LockSimulationActivity_reference::class.java, job("5001"))
        Host.show(reference) {
            onNodeWithText("Enter Kaba Question").performTextInput("123456")
            onNodeWithText("CLICK TO RECEIVE OPEN KABA ANSWER").performClick()
            // The reference screen shows the bare code, without the "KABA Answer :" label.
            await { onAllNodesWithText(WeTrackApiServer.openingCode("123456", "5001")).fetchSemanticsNodes().isNotEmpty() }
            // After the answer's Close is pressed, the lock shows open and the close seal field is
            // still offered.
            onNodeWithText("Close").performClick()
            onNodeWithContentDescription("lockOpen").assertExists()
            onNodeWithText("Enter Close Seal").assertExists()
        }
        // The close path starts from a second, fresh launch of the reference screen.
        Host.show(Host.launch(LockSimulationActivity_reference::class.java, job("5001"))) {
            onNodeWithText("Enter Close Seal").performTextInput("445566")
            onNodeWithText("CLICK TO RECEIVE CLOSE SEAL ANSWER").performClick()
            await { onAllNodesWithText("SUCCESS CLOSING LOCK!").fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals("445566", api.server.closeSeals["5001"])
        val back = Host.launch(LockSimulationActivity_reference::class.java, job("5001"))
        // The back button on this screen is found only by the content description "Localized
        // description".
        Host.show(back) { onNodeWithContentDescription("Localized description").performClick() }
        assertTrue(back.isFinishing)
    }

    @Test
    fun aPageInsteadOfJsonIsReportedOnBothPaths() {
        ApiStandIn.answerWithAPage()
        Host.show(simulation()) {
            submit("Open Lock", "123456", "Submit")
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
        }
        // Clearing the toasts keeps the second wait from being met by the toast that the open path
        // already raised.
        ShadowToast.reset()
        Host.show(simulation()) {
            submit("Close Lock", "778899", "CLOSE GOT")
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
        }
    }
}
