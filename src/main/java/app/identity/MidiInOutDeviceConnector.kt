/*
 * Finds connection material for a device by trying its in/out pairs one after another. Each pair
 * becomes an Observable whose errors turn into empty completion, and concat subscribes to these in
 * list order until one of them emits.
 */
package app.identity

import app.bridge.QueryHandler
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice as MidiDevice2
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import java.util.Optional
import io.reactivex.Observable
import io.reactivex.Single

/* 複数のin/outからMIDIを取得出来るデバイスのための抽象 **/
class MidiInOutDeviceConnector( val midiDeviceToMIDIInOutPairs: ItemsProvider
                              ,val inOutIDPairToConnectionMaterial: SignalFactory)
    : QueryHandler
{
    override fun query(device: MidiDevice2): Single<Optional<ConnectionMaterial>> {
        val list = midiDeviceToMIDIInOutPairs.getItems(device)
                                             .let { connectInOutPairs(device, it) }
        // fallback when no pair yields a material
        list.add(Observable.just(Optional.empty()))
        // An Optional.empty() from a pair still counts as an emission, so take(1) stops there too.
        // The appended fallback guarantees that singleOrError gets exactly one item; if all pairs
        // fail, for example, the result is Optional.empty().
        return Observable.concat(list)
                  .take(1)
                  .singleOrError()
    }

    fun connectInOutPairs( device: MidiDevice2
                          ,pairList: MutableList<MidiInOutIdPair>)
        : MutableList<Observable<Optional<ConnectionMaterial>>>
    {
        return pairList.map {
            // create is called for every pair here, before any subscription; concat defers only
            // the subscribing.
            inOutIDPairToConnectionMaterial.create(device, it)
                                           .toObservable()
                                           .onErrorResumeNext(Observable.empty())
        }.toMutableList()
    }

}
