/*
 * Switches the song session mode between a normal and an edit-preview form, running each step as a
 * Completable against the shared AppStore. run resets the A-B repeat range, closes and starts
 * song-select playback, then maps the mode with PlayModeMapper.toEditPreview. cancel mutes that
 * playback and maps the mode back with toPlayback. Each list is concatenated, so a step starts
 * only after the previous one completes, and deferring the store read makes it see the state the
 * earlier steps left.
 */
package app.audio3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.SessionMode
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.Closer
import app.usecase3.SimpleControl
import app.usecase3.TrackControl
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

class ChangeSongModeUseCase(
    private val store: AppStore = InjectorHolder.injector().store,
    private val makeSongSelectableSS: Closer = InjectorHolder.injector().makeSongSelectableSS,
    private val prepareForSongSelectSS: TrackControl = InjectorHolder.injector().prepareForSongSelectSS,
    private val changeABRepeatRangeUC: SimpleControl = InjectorHolder.injector().changeABRepeatRangeUC,
) : Cancellable {

    override fun run(): Completable =
        Completable.concat(
            listOf(
                changeABRepeatRangeUC.reset(),
                makeSongSelectableSS.close(),
                prepareForSongSelectSS.play(),
                Completable.defer { switchToNormal(store) },
            )
        ).enhanceCompletable("ToAudioEditPreviewModeSS.transition")

    override fun cancel(): Completable =
        Completable.concat(
            listOf(
                prepareForSongSelectSS.mute(),
                Completable.defer { switchToEditPreview(store) },
            )
        ).enhanceCompletable("ToAudioEditPreviewModeSS.cancel")

    companion object {
        private fun switchToNormal(store: AppStore): Completable {
            // This is only called inside Completable.defer, so an unmappable mode surfaces as an
            // error of the returned Completable, not as an exception at assembly time.
            val mapped = PlayModeMapper.toEditPreview(store.state.song.sessionMode)
                ?: throw LogicError.LogicError("State を変更できません")
            return store.dispatchUpdate { it.song.sessionMode = mapped }
        }

        private fun switchToEditPreview(store: AppStore): Completable {
            val sessionMode = store.state.song.sessionMode
            // Playback modes are left untouched.
            if (sessionMode == SessionMode.UserAudioPlay || sessionMode == SessionMode.PresetMIDIPlay) {
                return Completable.complete()
            }
            // Any other mode without a playback mapping yields the same LogicError.
            val mapped = PlayModeMapper.toPlayback(sessionMode)
                ?: throw LogicError.LogicError("State を変更できません")
            return store.dispatchUpdate { it.song.sessionMode = mapped }
        }
    }
}
