/*
 * Switches the app into StyleBacking play mode as a single Completable. The steps run strictly one
 * after another: close one collaborator, resume a track, set the song mode and progress in the
 * store, open the export step, enable a toggle, and set the tempo at the musical beginning. If any
 * step errors, the remaining steps are skipped, setShuffle(false) runs, and then the original
 * error is emitted again.
 */
package app.style2

import app.chord.select.TempoControl
import app.di.InjectorHolder
import app.midi2.ToggleControl
import app.model2.Progress
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.ChangeSongModeForStyleBackingSS
import app.usecase3.Closer
import app.usecase3.Opener
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

/**
 * StyleBacking 再生モードへの遷移。
 */
class StyleBackingPlayMode(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val makeSongSelectableSS: Closer = InjectorHolder.injector.makeSongSelectableSS(),
    private val prepareForSongSelectSS: TrackControl = InjectorHolder.injector.prepareForSongSelectSS(),
    private val toIdleModeUC: ShuffleControl = InjectorHolder.injector.toIdleModeUC(),
    private val updatePlaybackDetailedPositionSS: TempoControl = InjectorHolder.injector.updatePlaybackDetailedPositionSS(),
    private val fetchAndUpdateMIDISongParametersSS: ToggleControl = InjectorHolder.injector.fetchAndUpdateMIDISongParametersSS(),
    private val exportStyleBackingSS: Opener = InjectorHolder.injector.exportStyleBackingSS(),
    private val changeSongModeForStyleBackingSS: () -> ChangeSongModeForStyleBackingSS = { InjectorHolder.injector.changeSongModeForStyleBackingSS() },
) : PlayModeTransition {

    // Defer builds the step list again on each subscription, so the Completables in it are created
    // at subscribe time rather than when transition is called.
    override fun transition(): Completable = Completable.defer {
        buildTransitionSequence().enhanceCompletable("ToStyleBackingPlayModeSS.transition")
    }

    /** 途中で失敗した場合はアイドルモードに戻してからエラーを流す。 */
    private fun buildTransitionSequence(): Completable = Completable.concat(
        listOf(
            makeSongSelectableSS.close(),
            prepareForSongSelectSS.resumeTrack(),
            deferEnterStyleBacking(),
            exportStyleBackingSS.open(),
            fetchAndUpdateMIDISongParametersSS.enableToggle(),
            updatePlaybackDetailedPositionSS.setTempoAt(MusicalPosition.beginning),
        )
    ).onErrorResumeNext { err ->
        Completable.concat(listOf(
            toIdleModeUC.setShuffle(false),
            Completable.error(err),
        ))
    }

    /** 現在のモードを StyleBacking 用に変換して store に設定する。変換できなければ LogicError。 */
    private fun deferEnterStyleBacking(): Completable = Completable.defer {
        // This lambda runs only when concat reaches this step, after the two earlier steps have
        // completed, so it reads the store as they left it. A throw here becomes this step's error
        // and triggers the fallback.
        val current = store.getState().song.currentSong
            ?: throw LogicError.LogicError("StyleBacking に変更できません")
        // A current song that toBackingPlay cannot convert, shown by a null result, fails the same
        // way as having no song at all.
        val nextMode = current.toBackingPlay()
            ?: throw LogicError.LogicError("StyleBacking に変更できません")
        // Mode and progress are set in one update, so progress starts again from its initial value
        // together with the new mode.
        dispatchUpdate(store) {
            it.song.setMode(nextMode)
            it.song.setProgress(Progress.initial())
        }
    }
}
