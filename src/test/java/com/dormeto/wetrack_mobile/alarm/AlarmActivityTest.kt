/*
 * Checks the alarm screen against the server held by the ApiStandIn rule. Each test launches
 * AlarmActivity with a job JSON, taps a button and waits for the screen to change. It then reads
 * the server's stored alarm state and the latest toast. The cases are a successful arm and disarm,
 * a refusal for an unknown job, and a page answered where JSON was expected.
 */
package com.dormeto.wetrack_mobile.alarm

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AlarmActivityTest {
    /**
     * Gives every test a running server, reachable as api.server, whose alarms map holds the last
     * state set for each job id.
     */
    @get:Rule
    val api = ApiStandIn.Running()

    /**
     * The id decides what the server answers: 5001 is accepted and 9999 is unknown. The machine id
     * is always ATM-0101.
     */
    private fun alarm(id: String) = Host.launch(
        AlarmActivity::class.java,
        JSONObject().put("id", id).put("machine_id", "ATM-0101")
    )

    @Test
    fun armsAndDisarmsTheAlarm() {
                Host.show(alarm("5001")) {
            onNodeWithText("Machine id: ATM-0101").assertExists()
            onNodeWithText("Arm Alarm").performClick()
            // A second "Arm Alarm" text appears only once the result is on screen, so the request
            // has ended before the server state and toast are read.
            await { onAllNodesWithText("Arm Alarm").fetchSemanticsNodes().size == 2 }
            // Arming stores CLOSE for the job id, and disarming below stores OPEN.
            assertEquals("CLOSE", api.server.alarms["5001"])
            assertEquals("Success", ShadowToast.getTextOfLatestToast())
            onNodeWithContentDescription("alarm Arm").assertExists()
            onNodeWithText("Disarm Alarm").performClick()
            await { onAllNodesWithText("Disarm Alarm").fetchSemanticsNodes().size == 2 }
            assertEquals("OPEN", api.server.alarms["5001"])
            onNodeWithContentDescription("alarm Disarm").assertExists()
        }
    }

    @Test
    fun aRefusalShowsTheErrorCard() {
        Host.show(alarm("9999")) {
            onNodeWithText("Arm Alarm").performClick()
            await { onAllNodesWithText("Job 9999 not found").fetchSemanticsNodes().isNotEmpty() }
        }
        // The toast repeats the server's message with "Error " in front of it.
        assertEquals("Error Job 9999 not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPageInsteadOfJsonShowsTheErrorCard() {
        ApiStandIn.answerWithAPage()
        Host.show(alarm("5001")) {
            onNodeWithText("Arm Alarm").performClick()
            await { onAllNodesWithText("JSON parsing error", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error JSON parsing error"))
    }
}
