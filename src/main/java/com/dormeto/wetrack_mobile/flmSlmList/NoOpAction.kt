/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.dormeto.wetrack_mobile.flmSlmList

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
