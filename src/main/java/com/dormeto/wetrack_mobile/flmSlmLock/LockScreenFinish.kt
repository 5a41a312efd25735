/*
 * Callback that calls finish on the held activity when invoked.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

private class LockScreenFinish(
    private val activity: FlmSlmLockActivity,
) : () -> Unit {
    override fun invoke() { activity.finish() }
}
