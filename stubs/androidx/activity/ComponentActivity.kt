// Stand-in for androidx.activity.ComponentActivity (Google's Maven repository can't be reached
// here): a plain Activity that holds the content setContent gave it, for the host to compose.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A plain Activity here, with no lifecycle owner, view-model store or back-press dispatcher, all
 * of which androidx's ComponentActivity has.
 */
open class ComponentActivity : Activity() {
    /** What the last setContent call gave; a later call replaces what is shown, as on Android. */
    var content: (@Composable () -> Unit)? by mutableStateOf(null)
}
