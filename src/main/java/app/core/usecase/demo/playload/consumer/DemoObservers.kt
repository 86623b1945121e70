package app.core.usecase.demo.playload.consumer

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadUCImpl
import jp.co.dalratix.smartpianistcore.usecase.demo.SetupLoadProcessLatestData
import jp.co.dalratix.smartpianistcore.usecase.demo.SetupPauseProcessLatestData
import jp.co.dalratix.smartpianistcore.usecase.demo.SetupPlayProcessLatestData

/**
 * Loads a selected demo with what the players are doing now; the demo's own sound is used while
 * the instrument is in step. Does nothing once the use case is gone.
 */
internal class LoadObserver(
    private val owner: WeakReference<DemoPlayLoadUCImpl>,
    @Suppress("unused") private val useCase: DemoPlayLoadUCImpl,
) : Consumer<Pair<NullableWrapper<Demo?>, SetupLoadProcessLatestData>> {
    override fun accept(request: Pair<NullableWrapper<Demo?>, SetupLoadProcessLatestData>) {
        val (demo, latest) = request
        owner.get()?.loadDemo(demo.value, latest.isSynced, latest.isVideoPlaying, latest.isAudioPlaying)
    }
}

/** Plays the loaded demo. */
internal class PlayObserver(
    private val owner: WeakReference<DemoPlayLoadUCImpl>,
    @Suppress("unused") private val useCase: DemoPlayLoadUCImpl,
) : Consumer<Pair<Unit, SetupPlayProcessLatestData>> {
    override fun accept(request: Pair<Unit, SetupPlayProcessLatestData>) {
        val latest = request.second
        owner.get()?.play(latest.isReady, latest.isSynced, latest.isVideoPlaying, latest.isAudioPlaying)
    }
}

/** Pauses whichever player is playing. */
internal class PauseObserver(
    private val owner: WeakReference<DemoPlayLoadUCImpl>,
    @Suppress("unused") private val useCase: DemoPlayLoadUCImpl,
) : Consumer<Pair<Unit, SetupPauseProcessLatestData>> {
    override fun accept(request: Pair<Unit, SetupPauseProcessLatestData>) {
        val latest = request.second
        owner.get()?.pause(latest.isVideoPlaying, latest.isAudioPlaying)
    }
}
