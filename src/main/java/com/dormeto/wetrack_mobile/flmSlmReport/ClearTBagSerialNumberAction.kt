/*
 * Returns a callback that resets tBagSerialNumber to an empty string.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal fun flmSlmReportActivityClearTBagSerialNumberAction(tBagSerialNumber: MutableState<String>): () -> Unit = {
    tBagSerialNumber.value = ""
}
