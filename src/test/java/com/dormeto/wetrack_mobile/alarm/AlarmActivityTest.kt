package com.dormeto.wetrack_mobile.alarm

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AlarmActivityTest {
    @After
    fun stopServer() = ApiStandIn.stop()

    private fun alarm(id: String) = Host.launch(
        AlarmActivity::class.java,
        Intent().putExtra("job", JSONObject().put("id", id).put("machine_id", "ATM-0101").toString())
    )

    @Test
    fun armsAndDisarmsTheAlarm() {
        val server = ApiStandIn.restart()
        Host.show(alarm("5001")) {
            onNodeWithText("Machine id: ATM-0101").assertExists()
            onNodeWithText("Arm Alarm").performClick()
            await { onAllNodesWithText("Arm Alarm").fetchSemanticsNodes().size == 2 }
            assertEquals("CLOSE", server.alarms["5001"])
            assertEquals("Success", ShadowToast.getTextOfLatestToast())
            onNodeWithContentDescription("alarm Arm").assertExists()
            onNodeWithText("Disarm Alarm").performClick()
            await { onAllNodesWithText("Disarm Alarm").fetchSemanticsNodes().size == 2 }
            assertEquals("OPEN", server.alarms["5001"])
            onNodeWithContentDescription("alarm Disarm").assertExists()
        }
    }

    @Test
    fun aRefusalShowsTheErrorCard() {
        ApiStandIn.restart()
        Host.show(alarm("9999")) {
            onNodeWithText("Arm Alarm").performClick()
            await { onAllNodesWithText("Job 9999 not found").fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals("Error Job 9999 not found", ShadowToast.getTextOfLatestToast())
    }
}
