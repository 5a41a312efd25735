/*
 * Puts the activity's jobList into a lazy list with one item per entry, each drawn by
 * JobItemContent's Item at its index.
 */
package com.dormeto.wetrack_mobile.jobList

import androidx.compose.foundation.lazy.LazyListScope

class JobActivityContentList(private val activity: JobActivity) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = activity.jobList

        scope.items(
            count = list.size,
            itemContent = { index -> with(JobItemContent(list, activity)) { Item(index) } }
        )
    }
}
