package app.demo2

import io.reactivex.Completable

interface ChangeDemoPlayStopUC {
    fun play(isUpdateState: Boolean): Completable

    fun pause(isUpdateState: Boolean, stopImmediately: Boolean): Completable

    fun toggle(): Completable

    // Playing under the name the media preparation starts the demo by
    fun execute(isUpdateState: Boolean): Completable = play(isUpdateState)
}
