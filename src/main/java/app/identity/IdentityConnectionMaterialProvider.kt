/*
 * Produces connection material for one in/out pair by talking to the instrument. midiConnector
 * opens the pair, an identity request is sent and its manufacturer checked, and only after that is
 * the instrument name read. A failure to read the name falls back to a fixed name, while an
 * identity failure fails the whole Single. Once the pair has been opened, getAction for that pair
 * runs before the result or the error is passed downstream.
 */
package app.identity

import app.bridge.ExecutorA as IdentityReplyGetter
import app.bridge.InputSource
import app.bridge.ExecutorB as InstrumentNameGetter
import app.bridge.MessageSender
import com.dalratix.sp_front.core.error.CoreError
import app.connection3.Brand
import app.connection3.ConnectionMaterial
import app.connection3.IdentityReply
import app.connection3.MIDIDevice as MidiDevice2
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Single

class IdentityConnectionMaterialProvider(
        private val midiConnector: SignalProvider,
        private val getIdentityReply: IdentityReplyGetter,
        private val getInstrumentName: InstrumentNameGetter
)
    : SignalFactory
{
    // If getSignal itself fails, getAction never runs. Otherwise getAction runs once per
    // subscription, because the error handler sits upstream of the success flatMap and so never
    // sees a getAction failure raised there.
    override fun create(device: MidiDevice2, ioIDPair: MidiInOutIdPair): Single<Optional<ConnectionMaterial>>
    {
        // Both trailing handlers call getAction for the same pair, passing the incoming value on
        // through Single.r or Single.x. Optional.ofNullable turns a null from factory.copy into an empty
        // Optional.
        return midiConnector
            .getSignal(ioIDPair)
            // check the manufacturer from the identity reply before reading the name
            .flatMap{ (inputSource, output) ->
                getIdentity(inputSource, output)
                    .andThen(getNameOrFallback(inputSource, output, "Acme Keyboard"))
                    .map{ name ->
                        Optional.ofNullable(
                            ConnectionMaterial.create(name
                                                            ,ioIDPair.type
                                                            ,ioIDPair.inId
                                                            ,ioIDPair.outId
                                                            ,device)
                        )
                    }
                    .onErrorResumeNext{ midiConnector.getAction(ioIDPair).andThen(Single.error(it)) }
                    .flatMap{ midiConnector.getAction(ioIDPair).andThen(Single.just(it)) }
            }
    }

    private fun getIdentity(input: InputSource, sender: MessageSender)
        : Completable
    {
        // retry(4) resubscribes the reply request up to four more times, five attempts in total. A
        // wrong manufacturer is not retried, because the check comes after retry.
        return (getIdentityReply.execute(input, sender) as Single<IdentityReply>)
                               .retry(4)
                               .flatMapCompletable(ManufacturerCheck::check)
    }

    private fun getNameOrFallback(input: InputSource, sender: MessageSender, nameWhenError: String)
        : Single<String>
    {
        // Any error from the name request becomes the given fallback name, so this Single never
        // fails.
        return (getInstrumentName.process(input, sender) as Single<String>)
                                .onErrorReturn{ fallbackName(nameWhenError, it) }
    }

    private fun fallbackName(nameWhenError: String, error: Throwable): String
    {
        return nameWhenError
    }

    object ManufacturerCheck
    {
        fun check(reply: IdentityReply): Completable
        {
            // Any manufacturer other than Brand.Yamaha fails with NotYamahaInstrument, which stops
            // the chain before the name is requested.
            if (reply.manufacturerId != Brand.Yamaha) {
                return Completable.error(CoreError.NotYamahaInstrument)
            }
            return Completable.complete()
        }
    }
}
