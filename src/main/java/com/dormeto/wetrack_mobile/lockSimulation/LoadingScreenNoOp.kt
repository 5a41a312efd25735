package com.dormeto.wetrack_mobile.lockSimulation

/**
 * Stands in wherever a () -> Unit is required but nothing should happen.
 */
object LoadingScreenNoOp : () -> Unit {
    override fun invoke() {
        // No operation needed
    }
}
