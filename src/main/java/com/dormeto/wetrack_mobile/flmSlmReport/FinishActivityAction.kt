/*
 * Wraps finishing the report activity as a no-argument callback.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

/**
 * Finish current activity.
 */
class FinishActivityAction(private val activity: FlmSlmReportActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
