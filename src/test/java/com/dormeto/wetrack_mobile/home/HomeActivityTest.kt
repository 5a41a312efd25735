/*
 * Checks that each of the home screen's three entries starts its own activity: two are found by
 * their text and the settings entry by its content description. The class names of the started
 * activities are collected in click order and compared once, at the end, against the Job, FLM/SLM
 * and Setting activities.
 */
package com.dormeto.wetrack_mobile.home

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dormeto.wetrack_mobile.Host
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity
import com.dormeto.wetrack_mobile.jobList.JobActivity
import com.dormeto.wetrack_mobile.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun eachEntryStartsItsScreen() {
        val home = Host.launch(HomeActivity::class.java)
        val started = mutableListOf<String?>()
        Host.show(home) {
            onNodeWithText("Job List").performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so each read sees only
            // what the click just before it started, or null if that click started nothing.
            started += shadowOf(home).nextStartedActivity?.component?.className
            onNodeWithText("FLM / SLM").performClick()
            started += shadowOf(home).nextStartedActivity?.component?.className
            onNodeWithContentDescription("Setting").performClick()
            started += shadowOf(home).nextStartedActivity?.component?.className
        }
        assertEquals(listOf(JobActivity::class.java.name, FlmSlmActivity::class.java.name, SettingActivity::class.java.name), started)
    }
}
