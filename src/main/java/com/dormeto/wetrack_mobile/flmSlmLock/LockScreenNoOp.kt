/*
 * Stateless singleton whose invoke does nothing, for slots that need a () -> Unit.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

private object LockScreenNoOp : () -> Unit {
    override fun invoke() { }
}
