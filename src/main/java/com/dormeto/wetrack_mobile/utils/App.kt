/*
 * Records itself as soon as it is constructed, before onCreate, so applicationContext() works from
 * any later code; called before that, it throws.
 */
package com.dormeto.wetrack_mobile.utils

import android.app.Application
import android.content.Context

/**
 * The application (named in the manifest). Models and activities read its context in their
 * property initialisers through applicationContext().
 */
class App : Application() {
    init {
        instance = this
    }

    companion object {
        private lateinit var instance: App

        fun applicationContext(): Context = instance.applicationContext
    }
}
