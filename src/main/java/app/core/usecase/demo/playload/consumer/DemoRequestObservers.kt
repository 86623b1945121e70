package app.core.usecase.demo.playload.consumer

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.SetupLoadProcessLatestData
import jp.co.dalratix.smartpianistcore.usecase.demo.SetupPauseProcessLatestData
import jp.co.dalratix.smartpianistcore.usecase.demo.SetupPlayProcessLatestData
import jp.co.dalratix.smartpianistcore.usecase.demo.SetupVideoEndProcessLatestData

// The observers of DemoPlayLoadUCImpl's requests. Each does nothing once the use case is gone; a
// request that fails goes to its error stream. While the app isn't synced with an instrument, the
// demo's sound comes from the device's audio player.

/** Loads the selected demo (none stops everything). */
internal class LoadObserver(private val ref: WeakReference<DemoPlayLoadUCImpl>, unused: DemoPlayLoadUCImpl) :
    Consumer<Pair<NullableWrapper<Demo?>, SetupLoadProcessLatestData>> {
    override fun accept(request: Pair<NullableWrapper<Demo?>, SetupLoadProcessLatestData>) {
        val uc = ref.get() ?: return
        val (demo, data) = request
        try {
            uc.loadDemo(demo.value, !data.isSynced, data.isVideoPlaying, data.isAudioPlaying)
        } catch (e: Exception) {
            uc.report(e)
        }
    }
}

/** Plays the loaded demo. */
internal class PlayObserver(private val ref: WeakReference<DemoPlayLoadUCImpl>, unused: DemoPlayLoadUCImpl) :
    Consumer<Pair<Unit, SetupPlayProcessLatestData>> {
    override fun accept(request: Pair<Unit, SetupPlayProcessLatestData>) {
        val uc = ref.get() ?: return
        val data = request.second
        try {
            uc.play(data.isReady, !data.isSynced, data.isVideoPlaying, data.isAudioPlaying)
        } catch (e: Exception) {
            uc.report(e)
        }
    }
}

/** Pauses the players that play. */
internal class PauseObserver(private val ref: WeakReference<DemoPlayLoadUCImpl>, unused: DemoPlayLoadUCImpl) :
    Consumer<Pair<Unit, SetupPauseProcessLatestData>> {
    override fun accept(request: Pair<Unit, SetupPauseProcessLatestData>) {
        val uc = ref.get() ?: return
        try {
            uc.pause(request.second.isVideoPlaying, request.second.isAudioPlaying)
        } catch (e: Exception) {
            uc.report(e)
        }
    }
}

/** The video's end finishes the song. */
internal class VideoEndObserver(private val ref: WeakReference<DemoPlayLoadUCImpl>, unused: DemoPlayLoadUCImpl) :
    Consumer<Pair<Unit, SetupVideoEndProcessLatestData>> {
    override fun accept(request: Pair<Unit, SetupVideoEndProcessLatestData>) {
        ref.get()?.videoEnded()
    }
}

/** Once the audio player's sound comes out (its song output notification), the muted video starts with it. */
internal class SoundStartedObserver(private val ref: WeakReference<DemoPlayLoadUCImpl>) : Consumer<Unit> {
    override fun accept(started: Unit) {
        ref.get()?.soundStarted()
    }
}

/** Moves the players to the requested position. */
internal class PositionObserver(private val ref: WeakReference<DemoPlayLoadUCImpl>) : Consumer<Double> {
    override fun accept(position: Double) {
        val uc = ref.get() ?: return
        try {
            uc.seek(position)
        } catch (e: Exception) {
            uc.report(e)
        }
    }
}

/** Stops the players. */
internal class RestartObserver(private val ref: WeakReference<DemoPlayLoadUCImpl>) : Consumer<Unit> {
    override fun accept(request: Unit) {
        ref.get()?.stopPlayers()
    }
}
