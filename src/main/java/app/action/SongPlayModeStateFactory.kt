package app.action

import io.reactivex.Completable

/**
 * The steps of [ResetTrimmingFileNameAction].
 */
interface SongPlayModeStateFactory {
    fun exit(): Completable
}
