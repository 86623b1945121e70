package app.recording

import io.reactivex.disposables.CompositeDisposable
import app.di.injector
import app.filter.AudioRoute
import io.reactivex.rxkotlin.addTo
import app.rx.enhanceCompletable as enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioRouting
import io.reactivex.Completable
import java.util.Optional

/**
 * システムオーディオのルート変更を store に反映する処理
 */
class SystemAudioRouteSync(
    systemAudioService: AudioRouting = injector.systemAudioService(),
    store: AppStore = injector.store(),
    bravaLor: BravaLor = injector.bravaLor(),
) : SongPlayModeCheck {

    protected val disposables = CompositeDisposable()

    /**
     * The subscription starts when the object is constructed; nothing else has to be called to
     * begin syncing.
     */
    init {
        // An empty Optional is stored as DeviceSpeaker, so the store never holds an absent route.
        // Each value becomes one store update, applied through bravaLor.
        systemAudioService.getCurrentRoute()
            .concatMap { value: Optional<AudioRoute> ->
                val route = value.orElse(AudioRoute.DeviceSpeaker)
                fun transition(): Completable = dispatchUpdate(store) { it.device.systemAudioRoute = route }
                transition()
                    .enhance("OnSystemAudioRouteUC value $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
