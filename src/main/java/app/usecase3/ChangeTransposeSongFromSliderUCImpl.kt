/*
 * Converts a slider position into a transpose value for changeTransposeSongUC.seekPosition, with
 * the offset chosen by connection kind. Audio transpose connections subtract 6. MIDI SS and other
 * MIDI connections first require minMaxTwelveMode not to be No, then subtract 12 for MinMax12 or 6
 * otherwise. Any other kind fails with CoreError.Unexpected.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.AbilitySpec
import app.settings7.MinMaxTwelveMode
import app.state.AppState
import app.store.AppStore
import app.usecase2.ChangeTransposeSongUseCase
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeTransposeSongFromSliderUCImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val changeTransposeSongUC: app.usecase2.PositionControls = InjectorHolder.injector.changeTransposeSongUC()
) : SeekAndPlay {
    override fun seekAndPlay(value: Long, skipPlay: Boolean): Completable =
        Completable
            .defer { doChangeTranspose(value, skipPlay) }
            .enhanceCompletable("ChangeTransposeSongFromSliderUC.change $value, skip $skipPlay")

    private fun doChangeTranspose(value: Long, skipPlay: Boolean): Completable {
        val state = store.currentState()

        return when {
            // Audio transpose is tested first and skips the spec check, so it proceeds even when
            // minMaxTwelveMode is No.
            canTranspose(state) -> {
                // Example: slider value 6 gives 0 and slider value 0 gives -6.
                changeTransposeSongUC.seekPosition(value - 6, skipPlay)
            }
            canTransposeWithSpec(state) -> {
                checkSpecAbility(state)
                // Example: with MinMax12, slider 24 gives 12 and slider 0 gives -12. With any
                // other allowed mode, slider 6 gives 0.
                changeTransposeSongUC.seekPosition(value - getTransposeStep(state.spec), skipPlay)
            }
            else -> Completable.error(CoreError.Unexpected)
        }
    }

    private fun canTranspose(state: AppState) =
        state.song.connectionKind().isAudioTranspose()

    private fun checkSpecAbility(state: AppState) =
        if (state.spec.minMaxTwelveMode == MinMaxTwelveMode.No) {
            throw CoreError.NoSpecAbility
        } else { }

    private fun canTransposeWithSpec(state: AppState) =
        state.song.connectionKind().isMidiSS()
                || state.song.connectionKind().isOtherMidi()

    // スライダー位置からのずらし幅
    private fun getTransposeStep(spec: AbilitySpec) =
        if (spec.minMaxTwelveMode == MinMaxTwelveMode.MinMax12) 12L else 6L
}
