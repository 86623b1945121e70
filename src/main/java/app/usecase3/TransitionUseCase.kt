package app.usecase3

import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import app.di.InjectorHolder
import ze.b_2
import ze.f_2

/**
 * open, close and save map to the shuffle, pause and repeat resolutions of the current state.
 */
class TransitionUseCase(
    private val store: AppStore = InjectorHolder.injector().store(),
    private val transitionProvider: PlaybackResolver = InjectorHolder.injector().transitionProvider(),
) : FileControl {

    /**
     * open uses the tertiary (shuffle) path, close the primary (pause) path and save the secondary
     * (repeat) path.
     */
    override fun open() =

        b_2.m {
            getTertiaryTransitionFor()
        }

    override fun close() = b_2.m {
        getPrimaryTransitionFor()
    }
    override fun save(
    ) = b_2.m {
        getSecondaryTransitionFor()
    }


    private fun getPrimaryTransitionFor(
    ): f_2 =
        findPrimaryTransition(
            store.current
        )

    private fun findPrimaryTransition(
        state: AppState
    ): b_2 {
        // A null from the resolver is treated as a logic error. It is wrapped in b_2.v and
        // returned rather than thrown.
        val sel = transitionProvider.resolvePause(state)
        return sel
            ?: logic("発生しないシチュエーション")
                .run {
                    b_2.v(
                        this
                    )
                }

    }

    private fun getSecondaryTransitionFor(
    ): f_2 =
        findSecondaryTransition(
            store.current
        )

    private fun findSecondaryTransition(
        state: AppState
    ): b_2 {
        // Null is handled the same way as in findPrimaryTransition.
        val sel = transitionProvider.resolveRepeat(
            state
        )
        return sel
            ?: logic("発生しないシチュエーション")
                .run {
                    b_2.v(
                        this
                    )
                }
    }

    private fun getTertiaryTransitionFor(
    ): f_2 =
        findTertiaryTransition(
            store.current
        )

    private fun findTertiaryTransition(
        state: AppState
    ): b_2 {
        // Null is handled the same way as in findPrimaryTransition.
        val sel = transitionProvider.resolveShuffle(
            state
        )
        return sel
            ?: logic("発生しないシチュエーション")
                .run {
                    b_2.v(
                        this
                    )
                }
    }

}
