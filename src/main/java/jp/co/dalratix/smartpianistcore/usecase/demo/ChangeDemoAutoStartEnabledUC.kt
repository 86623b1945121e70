/*
 * Declares the use case that turns demo auto start on or off and returns a Completable. The three
 * default methods all forward to changeEnabled.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable

interface ChangeDemoAutoStartEnabledUC {
    /**
     * Implementations supply only this. Calling execute, perform or invoke gives the same
     * Completable.
     */
    fun changeEnabled(enabled: Boolean): Completable

    // The names callers run it under.
    fun execute(enabled: Boolean): Completable = changeEnabled(enabled)
    fun perform(enabled: Boolean): Completable = changeEnabled(enabled)
    /**
     * Because this is an operator, callers can write uc(true).
     */
    operator fun invoke(enabled: Boolean): Completable = changeEnabled(enabled)
}
