package app.style2

import io.reactivex.Completable

/** Changes the song play mode to style backing. */
interface PlayModeTransition {
    fun transition(): Completable
}
