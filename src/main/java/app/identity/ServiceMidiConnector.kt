/*
 * Opens an in/out pair through the SignalHub. getSignal fetches the input side first and then the
 * output side, returning both as a Pair. getAction calls publish on the in id and then subscribe2
 * on the out id.
 */
package app.identity

import app.bridge.InputSource
import app.bridge.MessageSender
import app.bridge.SignalHub
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import io.reactivex.Completable
import io.reactivex.Single

/** MIDI in/outからMIDIを取得するための共通処理 */
class ServiceMidiConnector( val midiConnectableService: SignalHub)
    : SignalProvider
{
    override fun getSignal(inOutIDPair: MidiInOutIdPair): Single<Pair<InputSource, MessageSender>> {
        return midiConnectableService
                .fetchInfo(inOutIDPair.inId)
                .flatMap{ midiIn ->
                    midiConnectableService
                            .fetchStatus(inOutIDPair.outId)
                            .onErrorResumeNext( { midiConnectableService.publish(inOutIDPair.inId).andThen(Single.error(it)) } )
                            .map{Pair(midiIn as InputSource, it as MessageSender)}
                }
    }

    override fun getAction(inOutIDPair: MidiInOutIdPair): Completable {
        val publishCompletable = midiConnectableService.publish(inOutIDPair.inId)
        return publishCompletable.andThen(midiConnectableService.subscribe2(inOutIDPair.outId))
    }


}
