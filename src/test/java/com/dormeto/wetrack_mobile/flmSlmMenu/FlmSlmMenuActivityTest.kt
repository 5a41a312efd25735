/*
 * Checks the FLM/SLM job menu, whose actions move a job through its statuses and open the next
 * screens. Before each test, the server's job list for user 101 is stored in the FlmSlmInfo
 * preferences under flmSlmArray. job() picks one job from that copy, and menu() launches the
 * activity with it. Afterwards, tests read the preferences back through stored(), or ask the
 * server again, to see that a status change reached both.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import com.dormeto.wetrack_mobile.flmSlmAlarm.FlmSlmAlarmActivity
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity
import com.dormeto.wetrack_mobile.flmSlmLock.FlmSlmLockActivity
import com.dormeto.wetrack_mobile.flmSlmReport.FlmSlmReportActivity
import com.dormeto.wetrack_mobile.utils.App
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FlmSlmMenuActivityTest {
    @get:Rule
    val api = ApiStandIn.Running("101")
    /**
     * The server's request_job answer for user 101. A test reloads it when it needs the server's
     * current view.
     */
    private lateinit var jobs: JSONArray

    /** The user's jobs as the list stores them in FlmSlmInfo. */
    @Before
    fun storeTheJobs() {
        // The answer holds the user's jobs under flm_slm. commit writes synchronously, so the list
        // is in place before the activity launches.
        jobs = api.server.answer("request_job", JSONObject().put("id", "101")).getJSONArray("flm_slm")
        App.applicationContext().getSharedPreferences("FlmSlmInfo", Context.MODE_PRIVATE).edit()
            .putString("flmSlmArray", jobs.toString()).commit()
    }

    /**
     * first throws when no job has the id, which fails the test at that point.
     */
    private fun job(id: String) = (0 until jobs.length()).map { jobs.getJSONObject(it) }.first { it.getString("id") == id }

    private fun menu(job: JSONObject) = Host.launch(FlmSlmMenuActivity::class.java, job)

    /**
     * Reads the list back from the same preferences, so it sees whatever the activity wrote after
     * a status change.
     */
    private fun stored(id: String) = JSONArray(
        App.applicationContext().getSharedPreferences("FlmSlmInfo", Context.MODE_PRIVATE).getString("flmSlmArray", "")
    ).let { array -> (0 until array.length()).map { array.getJSONObject(it) }.first { it.getString("id") == id } }

    @Test
    fun theStatusCardShowsLocationAndStatus() {
        Host.show(menu(job("7001"))) {
            listOf("Email: tech1@wetrack.test", "Employee Code: EMP-101", "Job Type: FLM", "Apps Version: 4.5")
                .forEach { onNodeWithText(it).assertExists() }
            // Comparing top edges checks on-screen order, not just presence: the "Location: City
            // Hall" label must sit above the bare "City Hall" text.
            assertTrue(onNodeWithText("Location: City Hall").getUnclippedBoundsInRoot().top <
                onNodeWithText("City Hall").getUnclippedBoundsInRoot().top)
            // The status text with its 08:30AM time must appear in exactly two places.
            onAllNodesWithText("Assigned Job (08:30AM)").assertCountEquals(2)
            onNodeWithContentDescription("Job status").assertExists()
        }
    }

    @Test
    fun anAcceptedJobStartsMovingAndStoresTheNewStatus() {
        Host.show(menu(job("7002"))) {
            // Job 7002 is already accepted, so its action is Start Moving, and that action asks
            // for confirmation before it goes on.
            onNodeWithText("Start Moving").performClick()
            onNodeWithText("Are you ready to start moving?").assertExists()
            onNodeWithText("Confirm").performClick()
            await { onAllNodesWithText("On Moving", substring = true).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("Arrive Now").assertExists()
        }
        // The new status must be in the stored list and, as the fresh request_job answer shows, on
        // the server too. job() now searches the reloaded array.
        assertEquals("In Transit", stored("7002").getString("job_status"))
        jobs = api.server.answer("request_job", JSONObject().put("id", "101")).getJSONArray("flm_slm")
        assertEquals("In Transit", job("7002").getString("job_status"))
    }

    @Test
    fun anAssignedFlmJobOnThisHostAsksToInformThePersonInCharge() {
        // Accepting assigned FLM job 7001 shows a toast and a dialog about telling the person in
        // charge the arrival time. After Confirm, the server holds an empty pick time for the job.
        Host.show(menu(job("7001"))) {
            onNodeWithText("Accept Job").performClick()
            assertEquals("Please Inform Person In charge Your Estimated Arrival Time", ShadowToast.getTextOfLatestToast())
            onNodeWithText("For time being, Please Inform Person In charge Your Estimated Arrival Time").assertExists()
            onNodeWithText("Confirm").performClick()
            await { onAllNodesWithText("Accepted Job", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals("", api.server.pickTimes["7001"])
    }

    @Test
    fun aRefusalShowsTheServersMessage() {
        // Copying through toString leaves the entry in jobs unchanged. The copy keeps 7002's
        // status, so Start Moving is shown, but its id 9999 is refused by the server.
        Host.show(menu(JSONObject(job("7002").toString()).put("id", "9999"))) {
            onNodeWithText("Start Moving").performClick()
            onNodeWithText("Confirm").performClick()
            await { ShadowToast.getTextOfLatestToast()?.startsWith("Error") == true }
        }
        assertEquals("Error Job 9999 is not assigned to you", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOnSiteJobGoesOnToReportLockAndAlarm() {
        val menu = menu(job("7004"))
        val started = mutableListOf<String?>()
        Host.show(menu) {
            // Each button of on-site job 7004 must start its own screen with the same job in the
            // extra. Every nextStartedActivity read removes the intent, so the next loop waits for
            // a new one.
            for (button in listOf("Complete Job", "Lock Out", "Alarm Resume")) {
                onNodeWithText(button).performClick()
                await { shadowOf(menu).peekNextStartedActivity() != null }
                val intent = shadowOf(menu).nextStartedActivity
                assertEquals("7004", JSONObject(intent.getStringExtra("job")!!).getString("id"))
                started += intent.component?.className
            }
            // Back starts the FLM/SLM list, the last entry expected below.
            onNodeWithContentDescription("Back").performClick()
            started += shadowOf(menu).nextStartedActivity.component?.className
        }
        assertEquals(
            listOf(FlmSlmReportActivity::class.java.name, FlmSlmLockActivity::class.java.name,
                FlmSlmAlarmActivity::class.java.name, FlmSlmActivity::class.java.name),
            started
        )
    }

    @Test
    fun aPageInsteadOfJsonShowsAnError() {
        ApiStandIn.answerWithAPage()
        Host.show(menu(job("7002"))) {
            onNodeWithText("Start Moving").performClick()
            onNodeWithText("Confirm").performClick()
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
        }
    }
}
