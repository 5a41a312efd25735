package com.dormeto.wetrack_mobile.flmSlmList

import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.flmSlmComplete.FlmSlmCompleteActivity
import kotlin.jvm.internal.Ref

/**
 * selectedIndex is a plain IntRef, not Compose state, so writing it does not redraw the bar by
 * itself; the highlight changes only when something else recomposes it.
 */
@Composable
fun RowScope.FlmSlmBottomBarItems(
    selectedIndex: Ref.IntRef,
    activity: FlmSlmActivity
) {

    // Tapping this item starts FlmSlmActivity again, even from that screen, and then marks index 0
    // selected.
    BottomNavigationItem(
        selected = selectedIndex.element == 0, // Check if this item is currently selected
        // Handle the click action to update the selected index
        onClick = {
            val intent = Intent(activity, FlmSlmActivity::class.java)
            activity.startActivity(intent)
            selectedIndex.element = 0
        },
        icon = ComposableSingletonsFlmSlmActivityKt.listIcon, // Specify the icon to display for this item
        label = ComposableSingletonsFlmSlmActivityKt.listLabel, // Specify the label to display for this item
    )

    // Index 1 is recorded before the start of FlmSlmCompleteActivity is handed to runOnUiThread.
    BottomNavigationItem(
        selected = selectedIndex.element == 1, // Check if this item is currently selected
        // Handle the click action to update the selected index
        onClick = {
            selectedIndex.element = 1
            activity.runOnUiThread {
                val intent = Intent(activity, FlmSlmCompleteActivity::class.java)
                activity.startActivity(intent)
            }
        },
        icon = ComposableSingletonsFlmSlmActivityKt.completedIcon, // Specify the icon to display for this item
        label = ComposableSingletonsFlmSlmActivityKt.completedLabel, // Specify the label to display for this item
    )
}
