/*
 * Declares one argument-less method returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import io.reactivex.Completable

interface InitializeSongStateOnModelChangeUC {
    fun initializeSongStateOnModelChange(): Completable
}
