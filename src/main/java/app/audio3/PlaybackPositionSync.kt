package app.audio3

import app.store.AppStore
import app.store.dispatchUpdate
import app.score.UpdatePlayBeatPositionSS
import app.di.injector
import java.util.concurrent.TimeUnit
import model.PlaybackState
import app.chord.select.TempoControl
import app.wifi.Seekable
import qf.a
import ze.b_2
import ze.p_2

class PlaybackPositionSync(
    store: AppStore = injector().store(),
    smoothPlayPositionEmitter: Seekable = injector().smoothPlayPositionEmitter(),
    updateBeatPositionSS: UpdatePlayBeatPositionSS = injector().updateBeatPositionSS(),
    throttle: Long = 100,
    throttleTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    processScheduler: p_2 = uf.a_2.f(mf.h_2("OnAudioPlayPositionChangedUC.processScheduler")),
    ucScheduler: p_2 = injector().ucScheduler(),
    updatePlaybackDetailedPositionSS: TempoControl = injector().updatePlaybackDetailedPositionSS()
) {
    /**
     * Holds both position subscriptions.
     */
    private val disposables = af.a_2()

    init {
        smoothPlayPositionEmitter
            .getPosition()
            .X { it.hashCode() }
            .B0(ucScheduler)
            .E { positionBeat ->
                store.dispatchUpdate {
                    // While seeking, the store position is left unchanged; the detailed position
                    // update below still runs.
                    if (it.song.isSeeking)
                        return@dispatchUpdate

                    it.song.playbackPosition = positionBeat
                }.e(updatePlaybackDetailedPositionSS.update(positionBeat))
            }
            .D()
            .also {
                it.a(disposables)
            }

        // Second subscription to the same source, throttled by throttle (100 ms by default) on
        // processScheduler.
        smoothPlayPositionEmitter
            .getPosition()
            .X { it.hashCode() }
            .b1(throttle, throttleTimeUnit, processScheduler)
            .B0(ucScheduler)
            .E { positionBeat ->
                if (store.state.song.playbackState == PlaybackState.Playing)
                    // Beat position is updated only while playing; in other states nothing is
                    // updated.
                    updateBeatPositionSS.update(positionBeat)
                else
                    b_2.j()
            }
            .D()
            .also {
                it.a(disposables)
            }
    }
}
