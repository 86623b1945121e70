package app.usecase3

import app.audio3.PlayerControl
import app.di.InjectorHolder
import app.filter.SpeedRate
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.Seekable
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * ミュージックテンポ変更
 */
class ChangeTempoSongUC(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val smoothPlayPositionEmitter: Seekable = InjectorHolder.injector.smoothPlayPositionEmitter(),
    private val playAudioSS: PlayerControl = InjectorHolder.injector.playAudioSS(),
) : ChangeAudioTempoUseCase {

    /**
     * The log name includes the speed and the flag, so each call is logged separately.
     */
    override fun change(value: SpeedRate, changeActual: Boolean): Completable =
        deferChange(value, changeActual)
            .enhanceCompletable("ChangeTempoSongUC.change $value, changeActual: $changeActual")

    /**
     * Callers that compose this Completable themselves get no logging hooks, because only change
     * and setDefaultTempo add them.
     */
    fun deferChange(speed: SpeedRate, changeActual: Boolean): Completable =
        Completable.defer { buildChange(changeActual, speed) }

    private fun buildChange(
        changeActual: Boolean,
        speed: SpeedRate,
    ): CompletableSource {

        val update = store.dispatchUpdate {
            it.song.changeTempo(speed)
        }

        // When changeActual is false, only the stored tempo changes, and the player and the
        // position emitter are left as they are.
        if (!changeActual)
            return update

        // concat runs the steps one after another, and a failure stops the ones after it.
        // setSource is called while the list is being built, but addListener is wrapped in
        // fromTask, so it runs only when its turn comes.
        return Completable.concat(
            listOf(
                update,
                playAudioSS.setSource(speed),
                CompletableTasks.fromTask { smoothPlayPositionEmitter.addListener(speed) },
            )
        )
    }

    /**
     * Resets the tempo to 1.0 and applies it to the player too, because changeActual is true.
     */
    override fun setDefaultTempo(): Completable {
        // 標準の1.0倍速にする。
        val defaultSpeed = SpeedRate.withRate(1f)!!

        // The !! runs when setDefaultTempo is called, outside the deferred work. If withRate(1f)
        // returned null, the NullPointerException would be thrown directly and not emitted as an
        // error.
        return deferChange(defaultSpeed, true)
            .enhanceCompletable("ChangeTempoSongUC.setDefaultTempo")
    }
}
