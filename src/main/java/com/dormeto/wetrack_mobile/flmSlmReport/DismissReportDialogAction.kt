package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/**
 * 功能：报告弹窗关闭动作函数类。
 * 中文备注：关闭 FLM / SLM Report 弹窗而不直接触发完成任务。
 */
private class DismissReportDialogAction(
    private val showReportDialog: MutableState<Boolean>
) : () -> Unit {

    /**
     * Only hides the dialog. Nothing is submitted and no field is reset.
     */
    override fun invoke() {
        showReportDialog.value = false
    }
}
