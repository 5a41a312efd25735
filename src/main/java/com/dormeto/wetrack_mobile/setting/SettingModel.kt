/*
 * Settings model that fulfils the Model contract and has no state or behaviour.
 */
package com.dormeto.wetrack_mobile.setting

class SettingModel() : SettingInterface.Model
