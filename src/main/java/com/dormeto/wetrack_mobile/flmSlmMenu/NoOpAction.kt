/*
 * Stateless singleton callback for clicks that should do nothing.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
