/*
 * Routes the four transport commands to the transition provider, passing the store's current
 * state. play uses resolveNext, pause uses resolveStart, stop uses resolveStop and resume uses
 * resolveSeek. When a resolver returns null, the command becomes a Completable that fails with a
 * logic error.
 */
package app.usecase3

import app.di.injector
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

/**
 * execute transition-provider's action
 */
class TransitionStateUC(
    private val store: AppStore = injector.appStore(),
    private val transitionProvider: PlaybackResolver = injector.transitionProvider(),
) : SimpleTransport {
    /**
     * Completable.defer reads store.current at subscription time, not when play() is called. The
     * same applies to pause, stop and resume.
     */
    override fun play() = Completable.defer { transitionForThird(store.current) }

    override fun pause() = Completable.defer { transitionForSecond(store.current) }

    override fun stop() = Completable.defer { transitionForFourth(store.current) }

    override fun resume() = Completable.defer { transitionForFirst(store.current) }

    /* ====================================== *
     * Transition Actions
     * ====================================== */

    /**
     * 【 first 】
     */
    fun transitionForFirst(state: AppState): Completable {
        // A null resolver result is turned into Completable.error, so subscribers get onError
        // instead of a null Completable.
        return transitionProvider.resolveSeek(state)
            ?: Completable.error(logic("発生しないシチュエーション"))
    }

    /**
     * 【 second 】
     */
    fun transitionForSecond(state: AppState): Completable {
        // pause() reaches this method, so a pause resolves through resolveStart.
        return transitionProvider.resolveStart(state)
            ?: Completable.error(logic("発生しないシチュエーション"))
    }

    /**
     * 【 third 】
     */
    fun transitionForThird(state: AppState): Completable {
        // play() reaches this method, so playing resolves through resolveNext.
        return transitionProvider.resolveNext(state)
            ?: Completable.error(logic("発生しないシチュエーション"))
    }

    /**
     * 【 fourth 】
     */
    fun transitionForFourth(state: AppState): Completable {
        // stop() reaches this method. Like the other three, a null result becomes the same logic
        // error.
        return transitionProvider.resolveStop(state)
            ?: Completable.error(logic("発生しないシチュエーション"))
    }

}
