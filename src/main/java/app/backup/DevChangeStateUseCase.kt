package app.backup

import io.reactivex.Completable

/** Turns the developer's state options on or off. */
interface DevChangeStateUseCase {
    fun toggleOptionA(): Completable

    fun toggleOptionB(): Completable

    // The developer screen's forced score display and audio analysis actions (DeveloperActionHandler)
    // run these under the names start and stop: option A is the forced score display, B the analysis view
    fun start(): Completable = toggleOptionA()

    fun stop(): Completable = toggleOptionB()
}
