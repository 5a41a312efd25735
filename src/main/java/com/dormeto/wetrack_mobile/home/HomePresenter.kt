/*
 * Forwards each navigation request straight to the view's matching callback, with no model or
 * state involved.
 */
package com.dormeto.wetrack_mobile.home

class HomePresenter(
    private val homeInterfaceView: HomeInterface.View
) : HomeInterface.Presenter {
    override fun navigateToJobMenu() {
        homeInterfaceView.onNavigateToJobMenu()
    }

    override fun navigateToFlmSlm() {
        homeInterfaceView.onNavigateToFlmSlm()
    }
}
