/*
 * Connects an instrument once its MIDI input and sender arrive. Both are attached to the shared
 * MIDI ports, the identity reply is read and checked, the instrument name is fetched, and then the
 * store and analytics are updated. getIdentityReply does the checks and returns the identity
 * paired with the name; connect then converts the identity to an instrument type and writes
 * everything into the connection state. If any step after the ports arrive fails, the ports are
 * detached, the given disconnect runs with its errors swallowed, and the original error is passed
 * on.
 */
package app.usecase

import app.backup.AnalyticsSender
import app.bridge.ExecutorA
import app.bridge.ExecutorB
import app.bridge.InputAttacher
import app.bridge.InputSource
import app.bridge.MessageSender
import app.bridge.SenderAttacher
import app.connection3.Brand
import app.connection3.ConnectionMaterial
import app.connection3.IdentityReply
import app.connection3.toDisplayName
import app.di.InjectorHolder
import app.holder.swallowErrors
import app.identity.IdentityModelResolver
import app.identity.ResultConverter
import app.model3.InstrumentType
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Single

@ExperimentalStdlibApi
class ConnectInstrumentUseCaseImpl(
    // region Dependencies
    private val getIdentityReply: ExecutorA = InjectorHolder.injector.getIdentityReply(),
    private val getInstrumentName: ExecutorB = InjectorHolder.injector.getInstrumentName(),
    private val store: AppStore = InjectorHolder.injector.store,
    private val sharedMIDIIn: InputAttacher = InjectorHolder.injector.sharedMidiIn,
    private val sharedMIDIOut: SenderAttacher = InjectorHolder.injector.sharedMidiOut,
    private val identityReplyToInstrumentType: ResultConverter = IdentityModelResolver(),
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.sendAnalytics
    //endregion
) : ConnectInstrumentUseCase {

    override fun connect(
        connect: Single<Pair<InputSource, MessageSender>>,
        disconnect: Completable, // disconnect on error
        material: ConnectionMaterial
    ) = connect.
        doOnSuccess {
            // Attaching happens before any check, so a rejected instrument is already on the
            // shared ports and has to be detached by the error path below.
            sharedMIDIIn.attach(it.first)
            sharedMIDIOut.attachSender(it.second)
        }.
        flatMapCompletable { (input, sender) ->
            getIdentityReply(input, sender)
            .flatMapCompletable { (identity, instrumentName) ->
                val instrumentType = identityReplyToInstrumentType.convert(identity)
                // The store update runs first, then the two analytics events. A failure in any of
                // them, analytics included, also triggers detaching and disconnect.
                Completable.concat(
                    listOf(
                        dispatchUpdate(store) { s ->
                            s.connection.currentMIDIInOut = material
                            s.connection.instrumentName = instrumentName
                            s.connection.identityReply = identity
                            // By this point the identity has passed both checks in
                            // getIdentityReply.
                            s.connection.instrumentType = instrumentType
                        },
                        sendAnalyticsSS.sendEventWithLabel("ConnectInstrument", instrumentName),
                        sendAnalyticsSS.sendEventWithLabel("MIDIPort", material.type.toDisplayName())
                    )
                )
            }.
            // on failure: detach the shared MIDI ports, run disconnect and rethrow the error
            doOnError {
                // This covers only errors from the identity step onward. An error from the connect
                // Single itself skips both detaching and disconnect.
                sharedMIDIIn.attach(null)
                sharedMIDIOut.attachSender(null)
            }.
            onErrorResumeNext { th ->
                disconnect.swallowErrors().
                andThen(Completable.error(th))
            }.
            toObservable<Any>().ignoreElements()
        }

    private fun getIdentityReply(
        i: InputSource,
        s: MessageSender
    ): Single<Pair<IdentityReply, String>> {
        return (getIdentityReply.execute(i, s) as Single<IdentityReply>)
            .flatMap<Pair<IdentityReply, String>> { identity: IdentityReply ->
                when {
                    // The checks run in order, manufacturer first and then the resolved type; the
                    // name is requested only if both pass.
                    identity.manufacturerId != Brand.Yamaha -> Single.error<Pair<IdentityReply, String>>(CoreError.NotYamahaInstrument)
                    identityReplyToInstrumentType.convert(identity) == InstrumentType.Others -> Single.error<Pair<IdentityReply, String>>(CoreError.ThisInstrumentIsNotSupported)
                    else -> (getInstrumentName.
                        process(i, s) as Single<String>).
                        map { identity to it }
                }
            }
    }
}
