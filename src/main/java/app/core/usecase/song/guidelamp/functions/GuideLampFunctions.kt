package app.core.usecase.song.guidelamp.functions

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue

/** Tells whether the instrument is connected and in step with the app. */
class CasesB private constructor() : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean = state.connectionState.isSynced

    companion object {
        val INSTANCE = CasesB()
    }
}

/** Sends the guide lamp timing to the instrument when it is connected; otherwise only the app keeps it. */
class Cases(
    private val instrument: Instrument,
    private val value: MidiSongGuideLampTimingValue,
) : Function<Boolean, CompletableSource> {
    override fun apply(isSynced: Boolean): CompletableSource =
        if (isSynced) instrument.setGuideLampTiming(value) else Completable.complete()
}
