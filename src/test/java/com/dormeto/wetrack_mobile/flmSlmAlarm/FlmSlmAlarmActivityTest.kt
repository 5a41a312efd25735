/*
 * Checks the FLM/SLM alarm screen for job JSON on machine ATM-0204. Tapping ARM or DISARM must
 * show a loading indicator until the server answers. After that come a result text, the server's
 * stored alarm state and a Success toast. A job not assigned to the user must show the server's
 * refusal in a message card and in a toast.
 */
package com.dormeto.wetrack_mobile.flmSlmAlarm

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FlmSlmAlarmActivityTest {
    /**
     * The rule is given user 101, the user that job 7101's refusal message refers to.
     */
    @get:Rule
    val api = ApiStandIn.Running("101")

    private fun alarm(id: String) = Host.launch(
        FlmSlmAlarmActivity::class.java,
        JSONObject().put("id", id).put("machine_id", "ATM-0204")
    )

    @Test
    fun armsAndDisarmsWithTheLoadingDialogMeanwhile() {
        Host.show(alarm("7004")) {
            onNodeWithText("ARM").performClick()
            // The node described as PLACEHOLDER is checked straight after the click, before any
            // wait. It must therefore appear at once and be gone once "Arm Alarm" is shown.
            onNodeWithContentDescription("PLACEHOLDER").assertExists()
            await { onAllNodesWithText("Arm Alarm").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("PLACEHOLDER").assertDoesNotExist()
            // Arming stores CLOSE for job 7004 and disarming stores OPEN.
            assertEquals("CLOSE", api.server.alarms["7004"])
            assertEquals("Success", ShadowToast.getTextOfLatestToast())
            onNodeWithText("DISARM").performClick()
            await { onAllNodesWithText("Disarm Alarm").fetchSemanticsNodes().isNotEmpty() }
            assertEquals("OPEN", api.server.alarms["7004"])
        }
    }

    @Test
    fun aRefusalShowsTheErrorCard() {
        Host.show(alarm("7101")) {
            onNodeWithText("ARM").performClick()
            await { onAllNodesWithText("Job 7101 is not assigned to you").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("Message").assertExists()
        }
        assertEquals("Error Job 7101 is not assigned to you", ShadowToast.getTextOfLatestToast())
    }
}
