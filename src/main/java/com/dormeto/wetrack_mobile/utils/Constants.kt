/*
 * Holds the base URL, fixed for each build through BuildConfig.
 */
package com.dormeto.wetrack_mobile.utils

import com.dormeto.wetrack_mobile.BuildConfig

object Constants {
    /** Where the WeTrack API answers; request paths are appended to it, so it ends in "/". */
    const val BASE_URL = BuildConfig.BASE_URL
}
