/*
 * Click callback that empties the shared remark state, so anything reading that state sees an
 * empty remark.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

internal class FlmSlmReportClearRemarkAction(
    private val resolveRemark: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        resolveRemark.value = ""
    }
}
