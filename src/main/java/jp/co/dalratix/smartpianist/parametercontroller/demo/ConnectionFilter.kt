package jp.co.dalratix.smartpianist.parametercontroller.demo

import io.reactivex.functions.Predicate

/** Lets through only a finished sync, that is an instrument that is now ready. */
class ConnectionFilter : Predicate<Boolean> {
    override fun test(isSynced: Boolean): Boolean = isSynced

    companion object {
        val sharedInstance = ConnectionFilter()
    }
}
