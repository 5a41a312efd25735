/*
 * Declares a ComponentActivity that forwards onCreate to its superclass and then sets Compose
 * content.
 */
package com.dormeto.wetrack_mobile

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
        }
    }

}
