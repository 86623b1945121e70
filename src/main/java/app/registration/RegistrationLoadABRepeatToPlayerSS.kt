/*
 * Applies the current song's stored A/B repeat range to the audio player when a registration is
 * loaded, then moves playback to point A. The loader reads the song from the store and converts
 * the A and B positions to times through a TempoMap built from the song's MusicStructure. It
 * divides each time by the song duration to get ratios, then sets the repeat range before applying
 * the A ratio. Each missing condition ends in an empty completion, except a missing
 * MusicStructure, which produces an error.
 */
package app.registration

import android.util.Range
import app.audio3.RatioFlag
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.session3.Registration
import app.song.ABRepeatRange as ABRepeatData
import app.song.SongState
import app.state.AppState
import app.store.AppStore
import app.wifi.AudioPlayer
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.createLogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class RegistrationLoadABRepeatToPlayerSS(
    private val store: AppStore = InjectorHolder.component().store(),
    private val player: AudioPlayer = InjectorHolder.component().player(),
    private val registLoadChecker: AccessChecker = InjectorHolder.component().registLoadChecker(),
    private val changeAudioSongPlayPositionUC: RatioFlag = InjectorHolder.component().changeAudioSongPlayPositionUC()
) : SourceFetcher {

    override fun fetch(registration: Registration): Completable {
        // Deferring reads the checker result and store state at subscription time, not when fetch
        // is called.
        return Completable
            .defer { loadABRepeatSource(this, registration) }
            .enhanceCompletable("RegistrationLoadABRepeatToPlayerSSImpl.load")
    }

    companion object {
        private fun loadABRepeatSource(self: RegistrationLoadABRepeatToPlayerSS, regist: Registration): CompletableSource {
            // A registration that cannot be read leaves the player untouched and completes at
            // once.
            val visible = self.registLoadChecker.canRead(self.store, regist)
            if (!visible) {
                return Completable.complete()
            }
            val song: SongState = self.store.current.song
            // The range is applied only when abRepeatMode is anything other than Off.
            val isValid = song.abRepeatMode != app.state.PedalAssignMode.Off
            if (!isValid) {
                return Completable.complete()
            }
            val ab: ABRepeatData = song.abRepeatRange ?: return Completable.complete()
            val aRaw = ab.pointA ?: return Completable.complete()
            val bRaw = ab.pointB ?: return Completable.complete()
            val tempoMap =
                self.createTempoMap(self.store.current)
                    ?: return Completable.error(createLogicError("MusicStructure は取得できるはず"))
            // A/B 地点の時間を曲の長さに対する比率に変換する
            val aTime = tempoMap.time(aRaw)
            // Ratio is time over duration; for example, a time of 30 against a duration of 120
            // gives 0.25.
            val aRatio = Ratio(aTime / song.duration!!)
            val bTime = tempoMap.time(bRaw)
            val bRatio = Ratio(bTime / song.duration!!)
            val range = Range(aRatio, bRatio)
            // The repeat range is set first, and playback jumps to aRatio only after that
            // completes.
            return self.player
                .setABRepeat(range)
                .andThen(self.changeAudioSongPlayPositionUC.applyRatio(aRatio, true))
        }
    }

    private fun createTempoMap(state: AppState): TempoMap? {
        val structure: MusicStructure? = state.song.musicStructure
        structure ?: return null
        // The TempoMap is built from the tatum sequence and structure length and converts A/B
        // positions to times.
        return TempoMap.from(structure.tatumRelatedInfoSequence, structure.length)
    }
}
