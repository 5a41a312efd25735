/*
 * A shared no-op callback for any place needing a () -> Unit.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

/**
 * Empty action.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
