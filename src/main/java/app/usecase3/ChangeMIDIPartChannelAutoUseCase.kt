/*
 * Turns automatic MIDI part channel assignment on or off on the instrument surface and in the
 * score toggle use case together. start() only ever turns it on, and only when the instrument
 * spec's footer flag is exactly Yes. toggle() flips the value stored in the song and sends the
 * flipped value to both places. Both entry points wrap their work in Completable.defer, so the
 * store is read when the caller subscribes, not when the Completable is built.
 */
package app.usecase3

import actions.ActionChain
import actions.withBackup
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import app.dialog.MidiControlSurface as Instrument
import app.di.InjectorHolder
import app.rx.enhanceCompletable as reportLabel
import app.settings7.FooterFlag
import io.reactivex.Completable

class ChangeMIDIPartChannelAutoUseCase(

    private val instrument: Instrument = InjectorHolder.injector().instrument(),

    private val store: AppStore = InjectorHolder.injector().store(),
    private val control: ActionChain = InjectorHolder.injector().control(),
    private val changeUseScorePartChannelAutoUC: BooleanToggle =
        InjectorHolder.injector().changeUseScorePartChannelAutoUC(),

    ) : StateToggle {


    override fun start() = Completable.defer {
        setTrueIfAvailable()
    }.reportLabel(
        "ChangeMIDIPartChannelAutoUC.setTrueIfAvailable"
    )

    private fun setTrueIfAvailable(
    ) =

        if (
            store.current
                .instrumentSpec()
                .footerFlag == FooterFlag.Yes
        ) {

            // concat subscribes to the score toggle only after the instrument change completes, so
            // an error in the first step means the second one never runs.
            Completable.concat(
                listOf(
                    setInstrumentAndUpminoChannelAutoTo(
                        true,
                    ),
                    changeUseScorePartChannelAutoUC.setEnabled(
                        true
                    )
                )
            )
        } else {
            // Any flag other than Yes makes start() complete without changing anything, whereas
            // toggle() fails in the same situation.
            Completable.complete()
        }

    /**
     * The instrument call runs as soon as this method is called, because it is an argument.
     * withBackup receives that call, the target value, a getter that reads
     * song().midiPartChannelAuto() from a state, and a setter that writes the checked value back
     * to it.
     */
    fun setInstrumentAndUpminoChannelAutoTo(
        value: Boolean,

        ) = control.withBackup(

        instrument.changeMidiPartChannelAuto(
            value,
            false,
            false,
        ),
        value,
        { it.song().midiPartChannelAuto().get() },
        { state, checked ->
            state.song()
                .midiPartChannelAuto()
                .set(
                    checked,

                    )
        }
    )

    override fun toggle() =


        Completable.defer {
            toggleAutoChannel()
        }.reportLabel(
            "ChangeMIDIPartChannelAutoUC.toggle"
        )


    private fun toggleAutoChannel(

    ) =

        if (
            store.current.spec.footerFlag !=
            FooterFlag.No
        ) {

            // The new value is the inverse of the stored one: a stored true gives next = false,
            // and both steps then receive false.
            val next =
                ( store.current.song().midiPartChannelAuto().get()
                    .not())

            Completable.concat(
                listOf(
                    setInstrumentAndUpminoChannelAutoTo(
                        next
                    ),
                    changeUseScorePartChannelAutoUC.setEnabled(
                        next,
                    )
                )
            )
        } else {
            // toggle() calls this from inside Completable.defer, so the throw reaches the
            // subscriber as onError rather than escaping from toggle() itself.
            throw CoreError.NoSpecAbility
        }
}
