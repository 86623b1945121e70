package app.demo2

import io.reactivex.Completable

/** Sends the demo song's setup events to the instrument. */
interface DemoSetupEventSender {
    fun send(): Completable
}
