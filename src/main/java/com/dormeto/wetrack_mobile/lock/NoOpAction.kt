/*
 * Stateless shared callback for any slot that needs a () -> Unit doing nothing.
 */
package com.dormeto.wetrack_mobile.lock

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
