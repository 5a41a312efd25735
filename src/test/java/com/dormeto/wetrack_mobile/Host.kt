/*
 * Runs activities under Robolectric and composes their content in a Skiko test scene. The helpers
 * launch activities, follow the intents they start, show their content and pump the main looper
 * until a condition holds.
 */
package com.dormeto.wetrack_mobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.v2.runSkikoComposeUiTest
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.unit.Density
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The host of the tests: Robolectric runs the activities, Compose desktop's test scene shows them. */
object Host {
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Starts [type] with [job] in its "job" extra, as the screens hand jobs on. */
    fun <T : Activity> launch(type: Class<T>, job: JSONObject): T = launch(type, Intent().putExtra("job", job.toString()))

    /** Builds the activity that [from] started last, from its recorded intent. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity consumes the recorded intent, so the same start is not returned
        // twice.
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return launch(type, intent)
    }

    /** Composes what [activity] gave setContent, with it as LocalContext, and runs [block] on it. */
    @OptIn(ExperimentalTestApi::class)
    fun show(activity: ComponentActivity, autoAdvance: Boolean = true, block: ComposeUiTest.() -> Unit) =
        runSkikoComposeUiTest(size = Size(720f, 1280f), density = Density(2f)) {
            mainClock.autoAdvance = autoAdvance
            setContent {
                // The activity is LocalContext, so lookups such as colorResource resolve against
                // it; a null content composes nothing.
                CompositionLocalProvider(LocalContext provides activity) { activity.content?.invoke() }
            }
            block()
        }

    /** Runs what other threads posted to the main looper until [condition] holds (10 s at most). */
    @OptIn(ExperimentalTestApi::class)
    fun ComposeUiTest.await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Work posted from other threads, such as runOnUiThread calls from network callbacks,
            // runs only when the main looper is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            waitForIdle()
            if (condition()) return
            // The condition is checked before the deadline, so it can still pass on the last
            // round. Otherwise an IllegalStateException ends the wait.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    @OptIn(ExperimentalTestApi::class)
    fun ComposeUiTest.screenshot(name: String) {
        val bitmap = onRoot().captureToImage().asSkiaBitmap()
        val png = Image.makeFromBitmap(bitmap).encodeToData(EncodedImageFormat.PNG)!!.bytes
        // Creates target/screenshots if needed and overwrites any file with the same name.
        File("target/screenshots").apply { mkdirs() }.resolve("$name.png").writeBytes(png)
    }
}
