/*
 * Holds a shared callback that does nothing when it is invoked.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

internal val flmSlmReportActivityNoOpAction: () -> Unit = {}
