/*
 * Renders two bottom navigation items: one starts JobActivity and one starts CompleteActivity.
 * Both read and write the same IntRef index, which sets which item is highlighted. The index is a
 * plain holder and not Compose state, so writing it does not by itself cause the bar to redraw.
 */
package com.dormeto.wetrack_mobile.jobList

import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.complete.CompleteActivity
import kotlin.jvm.internal.Ref.IntRef

class BottomBarContent(private val activity: JobActivity, private val selectedIndex: IntRef) {

    @Composable
    fun RowScope.Content() {
        // Home item: highlighted when the index is 0. Clicking it starts a new JobActivity first
        // and only then records index 0.
        BottomNavigationItem(
            selected = selectedIndex.element == 0,
            onClick = {
                activity.startActivity(
                    Intent(
                        activity,
                        JobActivity::class.java
                    ))
                selectedIndex.element = 0
            },
            icon = ComposableSingletonsJobActivityKt.homeIcon,
            label = ComposableSingletonsJobActivityKt.homeLabel
        )

        // Completed-jobs item: highlighted when the index is 1. Clicking it records index 1 before
        // starting CompleteActivity through runOnUiThread.
        BottomNavigationItem(
            selected = selectedIndex.element == 1,
            onClick = {
                selectedIndex.element = 1
                activity.runOnUiThread {
                    activity.startActivity(
                        Intent(
                            activity,
                            CompleteActivity::class.java
                        ))
                }
            },
            icon = ComposableSingletonsJobActivityKt.completeJobIcon,
            label = ComposableSingletonsJobActivityKt.completeJobLabel
        )
    }
}
