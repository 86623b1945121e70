/*
 * Declares a setup step that takes one SongItem and completes as a Completable.
 */
package app.bralano

import app.song.SongItem
import io.reactivex.Completable

interface SetupPDFSMFForRegistSS {
    fun execute(song: SongItem): Completable
}
