/*
 * Holds one shared instance, created when the class loads, which passes itself to
 * MediaSessionCompat.I on construction and gives callers DependencySetup.shared.
 */
package jp.co.dalratix.smartpianist.newarchitecture.di

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

class PresentationInjector : GCAvoider {

    companion object {
        @JvmField
        val instance = PresentationInjector()
    }

    init {
        MediaSessionCompat.I(this)
    }

    fun getDependencySetup(): DependencySetup {
        return DependencySetup.shared
    }

}
