/*
 * Provides one shared two-argument callback, taking a Boolean and any value, whose invoke does
 * nothing and returns Unit.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import kotlin.jvm.internal.Lambda

/**
 * Callback that ignores its result.
 */
class HamburgerMenuButtonTapped : Lambda<Unit>(2), (Boolean, Any?) -> Unit {

    companion object {
        val instance = HamburgerMenuButtonTapped()
    }

    override fun invoke(param: Boolean, value: Any?) {

    }

}
