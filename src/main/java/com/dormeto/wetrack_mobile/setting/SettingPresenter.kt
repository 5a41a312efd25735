/*
 * Settings presenter that keeps the View it is given but defines no members of its own.
 */
package com.dormeto.wetrack_mobile.setting

class SettingPresenter constructor(
    private val settingInterfaceView: SettingInterface.View
) : SettingInterface.Presenter
