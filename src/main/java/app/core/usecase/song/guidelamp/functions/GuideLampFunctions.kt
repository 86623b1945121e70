package app.core.usecase.song.guidelamp.functions

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.MIDISongGuideLampTimingAbility
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue

// The steps of MIDISongGuideLampTimingUCImpl.

/** Whether the model has the guide lamp timing. */
class CasesB private constructor() : Function<AppState, MIDISongGuideLampTimingAbility> {
    override fun apply(state: AppState): MIDISongGuideLampTimingAbility = state.spec.mIDISongGuideLampTimingAbility

    companion object {
        @JvmField
        val INSTANCE = CasesB()
    }
}

/** Sends the timing to a model that has it; the others only keep it in the app. */
class Cases(private val instrument: Instrument, private val value: MidiSongGuideLampTimingValue) : Function<MIDISongGuideLampTimingAbility, CompletableSource> {
    override fun apply(ability: MIDISongGuideLampTimingAbility): CompletableSource =
        if (ability == MIDISongGuideLampTimingAbility.yes) instrument.setGuideLampTiming(value) else Completable.complete()
}
