/*
 * Turns a per-item key function into a key lookup by index over a fixed list.
 */
package com.dormeto.wetrack_mobile.jobList

import org.json.JSONObject

class JobItemKey(private val key: (JSONObject)->Any, private val items: List<JSONObject>): (Int)->Any {
    override fun invoke(index: Int): Any {
        return this.key(this.items[index])
    }
}
