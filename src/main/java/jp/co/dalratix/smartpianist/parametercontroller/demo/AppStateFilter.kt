package jp.co.dalratix.smartpianist.parametercontroller.demo

import io.reactivex.functions.Predicate

/** Lets through only the start of a style. */
class AppStateFilter : Predicate<Boolean> {
    override fun test(isPlaying: Boolean): Boolean = isPlaying

    companion object {
        val sharedInstance = AppStateFilter()
    }
}
