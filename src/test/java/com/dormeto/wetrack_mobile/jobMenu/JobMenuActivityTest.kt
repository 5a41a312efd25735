/*
 * Launches the job menu with a small job JSON and follows each action. The alarm and lock buttons
 * pass the same job on to their screens. Completing a job asks for confirmation, finishes the menu
 * and returns to a job list that no longer holds the job. The refusal and non-JSON tests check
 * that failures surface as toasts.
 */
package com.dormeto.wetrack_mobile.jobMenu

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import com.dormeto.wetrack_mobile.alarm.AlarmActivity
import com.dormeto.wetrack_mobile.jobList.JobActivity
import com.dormeto.wetrack_mobile.lock.LockActivity
import org.json.JSONObject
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
class JobMenuActivityTest {
    @get:Rule
    val api = ApiStandIn.Running("101")

    /**
     * Only id and machine_id are set, and the id is what the server matches against its delivery
     * notes for the user.
     */
    private fun menu(id: String) = Host.launch(
        JobMenuActivity::class.java,
        JSONObject().put("id", id).put("machine_id", "ATM-0101")
    )

    @Test
    fun setAlarmAndSetLockOpenTheirScreensWithTheJob() {
        val menu = menu("5001")
        Host.show(menu) { onNodeWithText("SET ALARM").performClick() }
        assertEquals("5001", JSONObject(Host.next(menu, AlarmActivity::class.java).intent.getStringExtra("job")!!).getString("id"))
        Host.show(menu) { onNodeWithText("SET LOCK").performClick() }
        assertEquals("5001", JSONObject(Host.next(menu, LockActivity::class.java).intent.getStringExtra("job")!!).getString("id"))
    }

    @Test
    fun completingAJobTakesItOffTheList() {
        val menu = menu("5001")
        Host.show(menu) {
            onNodeWithText("COMPLETE JOB").performClick()
            onNodeWithText("YES").performClick()
            await { shadowOf(menu).peekNextStartedActivity() != null }
        }
        // isFinishing shows that the menu called finish after starting the list, so back does not
        // lead to the completed job.
        assertTrue(menu.isFinishing)
        val jobs = Host.next(menu, JobActivity::class.java)
        Host.show(jobs) {
            // complete_job set the note's status to COMPLETE in the server's store, and the new
            // list is read from that store. Waiting for DN-5002 makes sure the list has loaded
            // before DN-5001's absence is checked.
            await { onAllNodesWithText("DN-5002").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("DN-5001").assertDoesNotExist()
        }
    }

    @Test
    fun aRefusalShowsTheServersMessage() {
        val menu = menu("5101")
        Host.show(menu) {
            onNodeWithText("COMPLETE JOB").performClick()
            onNodeWithText("YES").performClick()
            await { ShadowToast.getTextOfLatestToast() != null }
        }
        // 5101 is not one of user 101's notes. The server answers status false with error_message
        // "Job 5101 is not assigned to you", and the screen puts "Error " in front of it.
        assertEquals("Error Job 5101 is not assigned to you", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPageInsteadOfJsonShowsAnError() {
        ApiStandIn.answerWithAPage()
        Host.show(menu("5001")) {
            onNodeWithText("COMPLETE JOB").performClick()
            onNodeWithText("YES").performClick()
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
        }
    }
}
