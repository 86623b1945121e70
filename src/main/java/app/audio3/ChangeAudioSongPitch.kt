/*
 * Turns the song's transpose and its stored pitch offset into one offset in cents and sends it to
 * the player control. Store state is read only at subscription.
 */
package app.audio3

import app.di.InjectorHolder.injector
import app.filter.PitchOffsetCent
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource
import kotlin.math.roundToLong

class ChangeAudioSongPitch(
    val store: AppStore = injector.appStore(),
    val playAudioSS: PlayerControl = injector.playerControl(),
): ChangeAudioSongPitchSSProtocol {
    override fun execute(): Completable {
        return Completable
                .defer { changePitch() }
                .enhanceCompletable("ChangeAudioSongPitchSS.changePitch")
    }

    private fun changePitch(): CompletableSource {

        val playbackPitch =
                store.state.song.pitchOffset.cent.roundToLong()

        // Transpose is scaled by 100 to cents before the playback offset is subtracted: transpose
        // 2 with an offset of 30.4 cents rounds to 30, giving 200 - 30 = 170.
        val resultPitch = (store.state.song.audioTranspose.value * 100) - playbackPitch

        // If fromCents returns null, !! throws inside defer and the Completable ends with that
        // error.
        val pitchOffset = PitchOffsetCent.fromCents(resultPitch.toInt())!!
        return playAudioSS.setOutput(pitchOffset)
    }
}
