/*
 * Declares the settings screen's Model, View and Presenter contracts on the MVP base, adding no
 * members.
 */
package com.dormeto.wetrack_mobile.setting

import com.dormeto.wetrack_mobile.base.MVP

interface SettingInterface : MVP {
    interface Model : MVP.Model
    interface View : MVP.View
    interface Presenter : MVP.Presenter
}
