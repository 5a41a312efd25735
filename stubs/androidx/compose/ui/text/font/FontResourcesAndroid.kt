// Stand-in for Compose Android's Font(resId): a desktop font made from the resource's bytes, read
// through the app's context.
@file:JvmName("FontResourcesAndroid")

package androidx.compose.ui.text.font

import com.dormeto.wetrack_mobile.utils.App

fun Font(resId: Int): Font {
    val resources = App.applicationContext().resources
    // Weight and style stay Normal, whereas Android's Font also accepts them.
    return androidx.compose.ui.text.platform.Font(
        resources.getResourceEntryName(resId),
        resources.openRawResource(resId).use { it.readBytes() }
    )
}
