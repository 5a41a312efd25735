// Stand-in for androidx.activity.compose.setContent: records the content on the activity; the
// host (Compose desktop's scene in the tests) composes it.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext

@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    // The parent is ignored and no view is set, whereas androidx's setContent installs a
    // ComposeView as the content view.
    this.content = content
}
