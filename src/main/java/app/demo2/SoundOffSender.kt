package app.demo2

import io.reactivex.Completable

/** Sends All Sound Off on every channel of the instrument. */
interface SoundOffSender {
    fun send(): Completable
}
