/*
 * Returns a Completable that, on subscription, reads the current song mode and spec to bring the
 * song back to its top. Audio songs seek to ratio 0. MIDI songs seek to the beginning only in
 * send-and-receive mode; in receive-only mode a playing song has repeat turned off and is then
 * stopped. Every other combination completes without doing anything.
 */
package app.usecase3

import app.audio3.RatioFlag
import app.di.InjectorHolder
import app.midi2.PositionControl
import app.rx.enhanceCompletable
import app.settings7.ReceiveSendMode
import app.song.PlaybackState2
import app.store.AppStore
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinutilitylib.Ratio

class SeekToSongTopPositionUCImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val changeAudioSongPlayPositionUC: RatioFlag = InjectorHolder.injector.changeAudioSongPlayPositionUC(),
    private val changeMIDISongPlayPositionUC: PositionControl = InjectorHolder.injector.changeMIDISongPlayPositionUC(),
    private val playUC: LoopControl = InjectorHolder.injector.playUC()
) : Closeable2 {

    override fun close() =
        io.reactivex.Completable.defer {
            with(store.state) {
                if (song.songMode.isAudioSS) {
                    // Ratio(0f) is the very start; isAudioSS is tested before isMidiSS, so a mode
                    // reporting both takes the audio path.
                    changeAudioSongPlayPositionUC.applyRatio(Ratio(0f), true)
                } else if (song.songMode.isMidiSS) {
                    when (spec.receiveSendMode) {
                        ReceiveSendMode.SendAndReceive -> {
                            changeMIDISongPlayPositionUC.moveTo(MusicalPosition.beginning)
                        }
                        ReceiveSendMode.ReceiveOnly -> {
                            // Only a Playing song is touched, and andThen makes sure repeat is
                            // switched off before stop is subscribed.
                            if (song.playbackState == PlaybackState2.Playing) {
                                playUC.setRepeat(false)
                                    .andThen(playUC.stop())
                            } else {
                                io.reactivex.Completable.complete()
                            }
                        }
                        ReceiveSendMode.No -> io.reactivex.Completable.complete()
                    }
                } else {
                    io.reactivex.Completable.complete()
                }
            }
        }.enhanceCompletable("SeekToSongTopPositionUC.seek()")
}
