/*
 * Returns a callback that flips the expanded flag each time it runs.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal fun flmSlmReportActivityToggleExpandedAction(expanded: MutableState<Boolean>): () -> Unit = { expanded.value = !expanded.value }
