/*
 * One class serves both the preset and the user PDF entry points through two transition overloads,
 * told apart by the id's type. Each looks the score up in its own repository, wraps it in the
 * matching SongItem and hands it to select. The select step runs the close step first and then the
 * store update.
 */
package app.bralano

import app.audio.PresetBralaNoId
import app.audio.UserBralaNoId
import app.di.InjectorHolder
import app.permission.BralaNoRepository
import app.permission.SongRepository
import app.rx.enhanceCompletable
import app.song.SessionMode
import app.song.SongItem
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.Closer
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

/**
 * Switches the song screen to a PDF score, a preset one or the user's: the song on screen is let go
 * first, then the score becomes the current song in its PDF mode.
 */
class PdfModeTransition(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val makeSongSelectableSS: Closer = InjectorHolder.injector.makeSongSelectableSS(),
    private val presetPDFRepo: BralaNoRepository = InjectorHolder.injector.presetPDFRepo(),
    private val userPDFRepo: SongRepository = InjectorHolder.injector.userPDFRepo(),
) : PresetPDFModeSS, ToUserPDFModeUC {

    override fun transition(id: PresetBralaNoId): Completable = presetPDFRepo.find(id)
        .flatMapCompletable { select(SongItem.PresetPDF.of(it), SessionMode.PresetPDF) }
        .enhanceCompletable("ToPresetPDFModeSS")

    /**
     * An empty result fails with LogicError.Generic before select runs, so neither the close step
     * nor the store update happens.
     */
    override fun transition(id: UserBralaNoId): Completable = userPDFRepo.findSongById(id)
        .flatMapCompletable { song ->
            if (song.isPresent) select(SongItem.UserPDF.of(song.get()), SessionMode.UserPDF)
            else Completable.error(LogicError.Generic("PDF song not found"))
        }
        .enhanceCompletable("ToUserPDFModeUC")

    /**
     * andThen subscribes to the update only after close completes; if close fails, the current
     * song and mode stay as they were.
     */
    private fun select(item: SongItem, mode: SessionMode): Completable = makeSongSelectableSS.close()
        .andThen(store.dispatchUpdate {
            // The song and its mode are set inside the same update lambda.
            it.song.song = item
            it.song.songMode = mode
        })
}
