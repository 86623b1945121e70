/*
 * Declares one argument-less clear method returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import io.reactivex.Completable

interface ClearSongUCZANTEI {
    fun clear(): Completable
}
