package app.recording

import app.disposable.a_2
import app.di.injector
import app.filter.AudioRoute
import qf.a
import rx.enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioRouting
import ze.b_2
import java.util.Optional

/**
 * システムオーディオのルート変更を store に反映する処理
 */
class SystemAudioRouteSync(
    systemAudioService: AudioRouting = injector.systemAudioService(),
    store: AppStore = injector.store(),
    bravaLor: BravaLor = injector.bravaLor(),
) : SongPlayModeCheck {

    protected val disposables = a_2()

    /**
     * The subscription starts when the object is constructed; nothing else has to be called to
     * begin syncing.
     */
    init {
        // An empty Optional is stored as DeviceSpeaker, so the store never holds an absent route.
        // Each value becomes one store update, applied through bravaLor.
        systemAudioService.getCurrentRoute()
            .z { value: Optional<AudioRoute> ->
                val route = value.orElse(AudioRoute.DeviceSpeaker)
                fun transition(): b_2 = dispatchUpdate(store) { it.device.systemAudioRoute = route }
                transition()
                    .enhance("OnSystemAudioRouteUC value $value")
                    .applyBravaLor(bravaLor)
                    .M()
            }
            .N0()
            .a(disposables)
    }
}
