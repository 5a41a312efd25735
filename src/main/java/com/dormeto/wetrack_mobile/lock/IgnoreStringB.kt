/*
 * File-private text-change handler that ignores its input and changes no state.
 */
package com.dormeto.wetrack_mobile.lock

private object IgnoreStringB : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
