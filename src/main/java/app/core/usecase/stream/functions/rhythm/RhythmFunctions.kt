package app.core.usecase.stream.functions.rhythm

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.rhythm.RhythmState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.rhythm.SetRhythmPlayStatus

// The steps of ChangeRhythmPlayStatusUCImpl.

/** The rhythm's part of the app state. */
class RhythmStateMapper private constructor() : Function<AppState, RhythmState> {
    override fun apply(state: AppState): RhythmState = state.rhythm

    companion object {
        @JvmField
        val INSTANCE = RhythmStateMapper()
    }
}

/** Starts or stops the instrument's rhythm; gives the play status it now has. */
class RhythmPlayStatusSetter(private val playing: Boolean, private val instrument: Instrument) : Function<RhythmState, SingleSource<Boolean>> {
    override fun apply(state: RhythmState): SingleSource<Boolean> = instrument.rhythmStartStop(playing).toSingleDefault(playing)
}

/** Writes the rhythm's play status into the app state. */
class RhythmPlayStatusUpdater(private val appStateStore: Store<AppState>) : Function<Boolean, CompletableSource> {
    override fun apply(playing: Boolean): CompletableSource = MediaSessionCompat.P5(appStateStore, SetRhythmPlayStatus(playing))
}
