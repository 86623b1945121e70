/*
 * Three setters take a Long index and an exclude flag, and start, pause and resume are Completable
 * properties.
 */
package app.usecase2

import io.reactivex.Completable

interface SpeakerEqGainControls {
    fun setFade(index: Long, exclude: Boolean): Completable

    fun setLoop(index: Long, exclude: Boolean): Completable

    fun setMute(index: Long, exclude: Boolean): Completable

    val start: Completable

    val pause: Completable

    val resume: Completable
}
