/*
 * Singleton callback whose invoke does nothing, for places that need a () -> Unit.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

private object LoadingScreenNoOp : () -> Unit {
    override fun invoke() { }
}
