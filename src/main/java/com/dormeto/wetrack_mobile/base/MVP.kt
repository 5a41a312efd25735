/*
 * Empty marker interfaces that each feature's View, Presenter and Model extend.
 */
package com.dormeto.wetrack_mobile.base

interface MVP {

    interface View {

    }

    interface Presenter {

    }

    interface Model {

    }
}
