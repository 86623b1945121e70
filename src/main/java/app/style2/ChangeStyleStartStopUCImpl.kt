/*
 * Starts and stops style playback through startStopStyleSS. The plain variants pass withPartTune =
 * false, and the direct variants pass true. toggle and directPlayAndStop read isPlaying from the
 * store and choose stop or start of the matching kind. Every chain is tagged by
 * enhanceCompletable.
 */
package app.style2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class ChangeStyleStartStopUCImpl(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val startStopStyleSS: HarmonyVolumeUseCaseApi = InjectorHolder.injector().startStopStyleSS(),
) : ChangeStyleStartStopUC {
    override fun start(): Completable {
        return startStopStyleSS.start(withPartTune = false).enhanceCompletable("ChangeStyleStartStopUC.start")
    }

    fun directStart(): Completable {
        return startStopStyleSS.start(withPartTune = true).enhanceCompletable("ChangeStyleStartStopUC.directStart")
    }

    override fun stop(): Completable {
        return startStopStyleSS.stop(withPartTune = false).enhanceCompletable("ChangeStyleStartStopUC.stop")
    }

    override fun directStop(): Completable {
        return startStopStyleSS.stop(withPartTune = true).enhanceCompletable("ChangeStyleStartStopUC.directStop")
    }

    override fun directPlayAndStop(): Completable {
        // defer delays the isPlaying check until subscription, so a Completable built earlier
        // still acts on the playing state at the moment it runs.
        return Completable.defer {
            val is_playing = store.state().style.isPlaying()
            if (is_playing) {
                directStop()
            } else {
                directStart()
            }
        }.enhanceCompletable("ChangeStyleStartStopUC.directPlayAndStop")
    }

    override fun toggle(): Completable {
        // Same choice as directPlayAndStop, but using the plain start and stop with withPartTune =
        // false.
        return Completable.defer {
            val is_playing = store.state().style.isPlaying()
            if (is_playing) {
                stop()
            } else {
                start()
            }
        }.enhanceCompletable("ChangeStyleStartStopUC.toggle")
    }
}
