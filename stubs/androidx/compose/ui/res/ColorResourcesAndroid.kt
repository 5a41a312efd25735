// Stand-in for Compose Android's colorResource(id): the colour from the context's resources.
@file:JvmName("ColorResourcesAndroid")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun colorResource(id: Int): Color = Color(LocalContext.current.getColor(id))
