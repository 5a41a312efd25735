/*
 * Checks the FLM/SLM report form that completes a job. report() launches it with a job id, a job
 * type and an is_open_safe flag of "t" or "f". The error codes load from the server into
 * errorCodeList, and fillIn waits on that list before choosing a code. Submit checks the form and
 * asks for confirmation only when the form passes. Complete Job then sends the report, which tests
 * read back from the server's reports map, and opens the job list.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.Host.await
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity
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
class FlmSlmReportActivityTest {
    @get:Rule
    val api = ApiStandIn.Running("101")

    /**
     * With is_open_safe set to "t", the form adds the serial, bag and cash-count fields used in
     * anOpenSafeReportSummarisesAndSendsTheCash.
     */
    private fun report(id: String, type: String, openSafe: String) = Host.launch(
        FlmSlmReportActivity::class.java,
        JSONObject().put("id", id).put("job_type_code", type).put("is_open_safe", openSafe)
    )

    /**
     * Scrolls the labelled field into view before typing, so fields low in the form can be
     * reached.
     */
    private fun ComposeUiTest.type(field: String, value: String) =
        onNodeWithText(field).performScrollTo().performTextInput(value)

    /** Waits for the error codes, then picks [code] and writes a remark. */
    private fun ComposeUiTest.fillIn(activity: FlmSlmReportActivity, code: String) {
        // errorCodeList is filled by the request made at launch. Waiting on it keeps the dropdown
        // from opening before the codes arrive.
        await { activity.errorCodeList.isNotEmpty() }
        onNodeWithText("Select an Error").performClick()
        onNodeWithText(code).performClick()
        type("Resolve Remark", "Replaced the part")
    }

    private fun ComposeUiTest.submit() = onNodeWithText("Submit Report").performScrollTo().performClick()

    @Test
    fun loadsTheJobsErrorCodesIntoTheDropdown() {
        val activity = report("7005", "SLM", "f")
        Host.show(activity) {
            await { activity.errorCodeList.isNotEmpty() }
            onNodeWithText("Select an Error").performClick()
            onNodeWithText("S01 Dispenser Fault").assertExists()
            onNodeWithText("S03 Safe Door Sensor").assertExists()
        }
        // Job 9999 is unknown, so loading its codes ends with a toast that carries the server's
        // refusal.
        Host.show(report("9999", "FLM", "f")) {
            await { ShadowToast.getTextOfLatestToast() != null }
        }
        assertEquals("Error Job 9999 not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun submitChecksTheFormAndSendsNothingWhenItFails() {
        Host.show(report("7004", "FLM", "t")) {
            // The remark "short" has five characters, below the minimum of seven, and no error
            // code is chosen. Submit must therefore show the field errors and no confirmation, and
            // the server gets no report.
            type("Resolve Remark", "short")
            submit()
            onNodeWithText("Please Select Error List").assertExists()
            onNodeWithText("Field cannot be empty & must at least 7 character").assertExists()
            // The exact-text match leaves out the longer remark message, so two other fields must
            // report being empty.
            onAllNodesWithText("Field cannot be empty").assertCountEquals(2)
            onNodeWithText("Complete Job?").assertDoesNotExist()
        }
        assertTrue(api.server.reports.isEmpty())
    }

    @Test
    fun aValidReportCompletesTheJob() {
        val activity = report("7005", "SLM", "f")
        Host.show(activity) {
            fillIn(activity, "S02 Card Reader Fault")
            // The Not Resolve choice is present and left untouched. The sent report below carries
            // is_resolve "false".
            onNodeWithText("Not Resolve").assertExists()
            submit()
            onNodeWithText("Complete Job?").assertExists()
            onNodeWithText("Complete Job").performClick()
            await { shadowOf(activity).peekNextStartedActivity() != null }
        }
        // The job list must be the started screen. Afterwards the server lists 7005 among user
        // 101's completed jobs.
        Host.next(activity, FlmSlmActivity::class.java)
        val sent = api.server.reports.getValue("7005")
        assertEquals("101", sent.getString("user_id"))
        assertEquals("S02 Card Reader Fault", sent.getString("resolve_detail"))
        assertEquals("Replaced the part", sent.getString("resolve_remark"))
        assertEquals("false", sent.getString("is_resolve"))
        val completed = api.server.answer("list_complete_job", JSONObject().put("user_id", "101")).getJSONArray("flm_slm")
        assertTrue(completed.toString().contains("\"id\":\"7005\""))
    }

    @Test
    fun anOpenSafeReportSummarisesAndSendsTheCash() {
        val activity = report("7004", "FLM", "t")
        Host.show(activity) {
            fillIn(activity, "E02 Cash Jam")
            // The serial 12a34 is sent and summarised as 1234, so letters are dropped. The count
            // "3x" likewise becomes 3.
            type("Serial", "12a34")
            type("TBag Serial", "5678")
            listOf("100" to "3x", "50" to "4", "20" to "6", "10" to "7", "5" to "8", "2" to "9", "1" to "11")
                .forEach { (field, count) -> type(field, count) }
            submit()
            onNodeWithText("Serial: 1234").assertExists()
            // The total is 3×100 + 4×50 + 6×20 + 7×10 + 8×5 + 9×2 + 11×1, that is 300 + 200 + 120
            // + 70 + 40 + 18 + 11 = 759.
            onNodeWithText("Total: 759").assertExists()
            onNodeWithText("Complete Job").performClick()
            await { shadowOf(activity).peekNextStartedActivity() != null }
        }
        val sent = api.server.reports.getValue("7004")
        assertEquals("1234", sent.getString("serial_number"))
        assertEquals("5678", sent.getString("te_bag_number"))
        // Each count is sent under deno_ followed by its denomination, in the same order as typed.
        assertEquals(listOf("3", "4", "6", "7", "8", "9", "11"),
            listOf("100", "50", "20", "10", "5", "2", "1").map { sent.getString("deno_$it") })
    }

    @Test
    fun aRefusalShowsTheMessageDialog() {
        val activity = report("7101", "SLM", "f")
        Host.show(activity) {
            fillIn(activity, "S01 Dispenser Fault")
            submit()
            onNodeWithText("Complete Job").performClick()
            // Job 7101 is refused for user 101. The message shows in a dialog that OK dismisses,
            // and the toast keeps the "Error " form.
            await { onAllNodesWithText("Job 7101 is not assigned to you").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("OK").performClick()
            onNodeWithText("Job 7101 is not assigned to you").assertDoesNotExist()
        }
        assertEquals("Error Job 7101 is not assigned to you", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPageInsteadOfJsonIsReportedForErrorCodesAndCompletion() {
        val activity = report("7005", "SLM", "f")
        Host.show(activity) {
            fillIn(activity, "S01 Dispenser Fault")
            // The page answer is switched on only after the codes have loaded, so only the
            // completion request fails to parse.
            ApiStandIn.answerWithAPage()
            submit()
            onNodeWithText("Complete Job").performClick()
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
        }
        // Clears the recorded toasts so the next wait cannot match the toast left by the first
        // screen.
        ShadowToast.reset()
        // On a fresh launch the error-code request itself gets the page, so loading the codes
        // fails the same way.
        Host.show(report("7005", "SLM", "f")) {
            await { ShadowToast.getTextOfLatestToast()?.contains("JSON parsing error") == true }
        }
    }
}
