/*
 * No-argument callback that hides a dropdown by writing false into a shared expanded state.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/** Closes the dropdown menu. */
internal class CollapseMenuAction(
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
