// Stand-in for Material's Snackbar (its AAR can't be had here): the message is shown as a toast,
// the plain transient message Android itself has.
package com.google.android.material.snackbar

import android.view.View
import android.widget.Toast

class Snackbar private constructor(private val view: View, private val text: CharSequence, private val duration: Int) {
    fun show() {
        // Any other duration, LENGTH_INDEFINITE included, becomes a short toast; Material keeps an
        // indefinite bar up until it is dismissed.
        Toast.makeText(view.context, text, if (duration == LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int) = Snackbar(view, text, duration)
    }
}
