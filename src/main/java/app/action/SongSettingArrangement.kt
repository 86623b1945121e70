package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface SongSettingArrangement {
    fun buildEntryDeferred(): Completable
    fun buildExitDeferred(): Completable

    fun enter(): Completable = buildEntryDeferred()
    fun exit(): Completable = buildExitDeferred()
}
