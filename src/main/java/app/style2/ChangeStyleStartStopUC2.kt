package app.style2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import ze.b_2

/**
 * Non-direct calls pass withPartTune = false and direct ones pass true. The string given to
 * enhanceCompletable names each operation.
 */
class ChangeStyleStartStopUC2(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val startStopStyleSS: HarmonyVolumeUseCaseApi = InjectorHolder.injector().startStopStyleSS(),
) : ChangeStyleStartStopUC {
    override fun start(): b_2 {
        return startStopStyleSS.start(withPartTune = false).enhanceCompletable("ChangeStyleStartStopUC.start")
    }

    fun directStart(): b_2 {
        return startStopStyleSS.start(withPartTune = true).enhanceCompletable("ChangeStyleStartStopUC.directStart")
    }

    override fun stop(): b_2 {
        return startStopStyleSS.stop(withPartTune = false).enhanceCompletable("ChangeStyleStartStopUC.stop")
    }

    override fun directStop(): b_2 {
        return startStopStyleSS.stop(withPartTune = true).enhanceCompletable("ChangeStyleStartStopUC.directStop")
    }

    override fun directPlayAndStop(): b_2 {
        return b_2.m {
            // The playing state is read inside the block, so the choice follows the store when the
            // block runs. A playing style is stopped and a stopped one started.
            val is_playing = store.state().style.isPlaying()
            if (is_playing) {
                directStop()
            } else {
                directStart()
            }
        }.enhanceCompletable("ChangeStyleStartStopUC.directPlayAndStop")
    }

    override fun toggle(): b_2 {
        return b_2.m {
            // Same as directPlayAndStop, but it uses withPartTune = false.
            val is_playing = store.state().style.isPlaying()
            if (is_playing) {
                stop()
            } else {
                start()
            }
        }.enhanceCompletable("ChangeStyleStartStopUC.toggle")
    }
}
