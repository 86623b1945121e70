/*
 * Maps each FileControl call to a transition that the resolver works out from the current store
 * state: open() uses resolveShuffle, close() uses resolvePause and save() uses resolveRepeat. Each
 * call is deferred, so the resolver sees the state as it is at subscription. A null from the
 * resolver is turned into a Completable.error, so a subscriber receives onError instead of an
 * exception at call time.
 */
package app.usecase3

import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import app.di.InjectorHolder
import io.reactivex.Completable
import io.reactivex.CompletableSource

class TransitionUseCase(
    private val store: AppStore = InjectorHolder.injector().store(),
    private val transitionProvider: PlaybackResolver = InjectorHolder.injector().transitionProvider(),
) : FileControl {

    override fun open() =

        Completable.defer {
            // store.current is read inside the defer supplier, once for each subscription.
            getTertiaryTransitionFor()
        }

    override fun close() = Completable.defer {
        getPrimaryTransitionFor()
    }
    override fun save(
    ) = Completable.defer {
        getSecondaryTransitionFor()
    }


    private fun getPrimaryTransitionFor(
    ): CompletableSource =
        findPrimaryTransition(
            store.current
        )

    private fun findPrimaryTransition(
        state: AppState
    ): Completable {
        // A null from the resolver is treated as a logic error. It is wrapped in Completable.v and
        // returned rather than thrown.
        val sel = transitionProvider.resolvePause(state)
        // A non-null Completable from the resolver is returned unchanged. Only a null leads to
        // building the logic error and wrapping it with Completable.error.
        return sel
            ?: logic("発生しないシチュエーション")
                .run {
                    Completable.error(
                        this
                    )
                }

    }

    private fun getSecondaryTransitionFor(
    ): CompletableSource =
        findSecondaryTransition(
            store.current
        )

    private fun findSecondaryTransition(
        state: AppState
    ): Completable {
        // Same null handling as the pause case, applied to the repeat transition that backs
        // save().
        val sel = transitionProvider.resolveRepeat(
            state
        )
        return sel
            ?: logic("発生しないシチュエーション")
                .run {
                    Completable.error(
                        this
                    )
                }
    }

    private fun getTertiaryTransitionFor(
    ): CompletableSource =
        findTertiaryTransition(
            store.current
        )

    private fun findTertiaryTransition(
        state: AppState
    ): Completable {
        // Same null handling again, applied to the shuffle transition that backs open().
        val sel = transitionProvider.resolveShuffle(
            state
        )
        return sel
            ?: logic("発生しないシチュエーション")
                .run {
                    Completable.error(
                        this
                    )
                }
    }

}
