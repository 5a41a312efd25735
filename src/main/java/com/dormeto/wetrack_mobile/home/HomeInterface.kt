/*
 * Groups the home screen's MVP contracts; each presenter navigate method pairs with one view
 * onNavigate callback.
 */
package com.dormeto.wetrack_mobile.home

import com.dormeto.wetrack_mobile.base.MVP

interface HomeInterface {
    interface View:MVP.View{
        fun onNavigateToJobMenu()
        fun onNavigateToFlmSlm()
    }
    interface Model:MVP.Model{

    }
    interface Presenter:MVP.Presenter{
        fun navigateToJobMenu()
        fun navigateToFlmSlm()
    }
}
