/*
 * Shared, stateless callback whose invoke does nothing.
 */
package com.dormeto.wetrack_mobile.jobList

object JobScreenNoOp : () -> Unit {
    override fun invoke() { /* No Op */ }
}
