/*
 * File-private text-change handler that discards every string it receives, leaving state
 * untouched.
 */
package com.dormeto.wetrack_mobile.lock

private object IgnoreStringA : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
