/*
 * File-private callback that ends the lock activity by calling finish() on it.
 */
package com.dormeto.wetrack_mobile.lock

private class FinishActivityAction(private val activity: LockActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
