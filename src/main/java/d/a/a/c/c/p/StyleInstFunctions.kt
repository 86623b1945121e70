package d.a.a.c.c.p

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC
import jp.co.dalratix.smartpianistcore.usecase.style.StylePlayingUpdate
import jp.co.dalratix.smartpianistcore.usecase.style.StyleSelectUpdate

// The steps of InstSelectsStyleTriggerUC and InstChangesStyleStartStopTriggerUC.

/** Writes the style that the instrument selected into the app state. */
class StyleSelectMapper(private val appStateStore: Store<AppState>) : Function<NullableWrapper<Style>, ObservableSource<Unit>> {
    override fun apply(style: NullableWrapper<Style>): ObservableSource<Unit> =
        MediaSessionCompat.P5(appStateStore, StyleSelectUpdate(style)).toObservable()
}

/** Writes the style's play status that the instrument changed; the demo's auto start then looks at it. */
class StyleStartStopMapper(
    private val appStateStore: Store<AppState>,
    private val autoStartTriggerUC: DemoAutoStartTriggerUC
) : Function<Boolean, ObservableSource<Unit>> {
    override fun apply(playing: Boolean): ObservableSource<Unit> =
        MediaSessionCompat.P5(appStateStore, StylePlayingUpdate(playing)).andThen(autoStartTriggerUC.update()).toObservable()
}
