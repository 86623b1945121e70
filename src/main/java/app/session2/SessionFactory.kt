package app.session2

import io.reactivex.Completable

/** Starts the app mode afresh on the path the spec opens with (the app mode's step of the model change). */
interface SessionFactory {
    fun createSession(): Completable

    // createSession under the name the model change's state initialization calls it by
    fun initialize(): Completable = createSession()
}
