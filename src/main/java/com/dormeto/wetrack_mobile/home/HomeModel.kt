package com.dormeto.wetrack_mobile.home

/**
 * The home screen holds no data, so this model has no members.
 */
class HomeModel : HomeInterface.Model {
    /** Do nothing */
}
