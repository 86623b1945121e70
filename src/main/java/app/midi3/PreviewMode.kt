package app.midi3

import io.reactivex.Completable

/** Moves the song into a preview mode. */
interface PreviewMode {
    fun transition(): Completable
}
