/*
 * Returns a callback that closes the complete-job dialog by setting completeJobDialog to false.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal fun flmSlmReportActivityCompleteJobDismissAction(completeJobDialog: MutableState<Boolean>): () -> Unit = { completeJobDialog.value = false }
