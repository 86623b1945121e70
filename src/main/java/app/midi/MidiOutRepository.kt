/*
 * Does the same bookkeeping for USB MIDI output endpoints. It holds the present ids, the ids
 * opened here and a stream of untrack events. openInterface connects an endpoint found by key and
 * adds its id. connectInterface disconnects a tracked endpoint and removes its id. disconnectAll
 * rescans the USB groups and untracks opened ids that no longer appear. The init block calls it
 * once, so the available list is filled at construction.
 */
package app.midi

import app.connection3.MIDIOutID as MidiOutId
import com.dalratix.sp_front.core.error.CoreError
import jp.co.dalratix.emi.usbaudiomidilib.MidiOutEndpoint
import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class MidiOutRepository(private val midiOutIdCreator: InterfaceFactory) : InterfaceSession {
    /**
     * Starts as an empty list, so the non-null getValue() calls below always have a value.
     */
    private val availableIds = BehaviorSubject.createDefault(emptyList<MidiOutId>())

    private val connectedIds = BehaviorSubject.createDefault(emptyList<MidiOutId>())

    /**
     * Hot stream of untracked ids with no replay. Events sent before a subscriber arrives are
     * lost.
     */
    private val disconnectEvents = PublishSubject.create<MidiOutId>()

    override fun listEndpoints(endpointGroup: UsbEndpointGroup): List<MidiOutId> {
        return endpointGroup.midiOuts.mapNotNull {
            midiOutIdCreator.createInterface(it)
        }
    }

    /**
     * The work repeats on every subscription. An id that is not connected completes with no USB
     * call. If the endpoint is missing or the library call throws, an error is signalled and the
     * list stays as it was.
     */
    override fun connectInterface(id: MidiOutId) = Completable.create { emitter ->
        val isConnected = connectedIds.getValue()!!.contains(id)
        if (isConnected.not()) {
            emitter.onComplete()
            return@create
        }

        val target = findEndpoint(id) ?: run {
            emitter.onError(CoreError.MidiOutDoesNotExist)
            return@create
        }

        try {
            UsbUtil.disconnectMIDIOutEndpoint(target)
        } catch (t: Throwable) {
            emitter.onError(CoreError.FailedToDisconnectMIDI)
            return@create
        }

        untrack(id)
        emitter.onComplete()
    }

    /**
     * An id already in the list fails without reaching USB. If connectMIDIOutEndpoint throws,
     * nothing is added. On success, [A] plus B publishes [A, B].
     */
    override fun openInterface(outID: MidiOutId) = Single.create<UsbMidiTransport> { emitter ->
        val connectedList = connectedIds.getValue()!!
        val isDuplicated = connectedList.contains(outID)
        if (isDuplicated) {
            emitter.onError(CoreError.MidiDuplicatedConnection)
            return@create
        }

        val target = findEndpoint(outID) ?: run {
            emitter.onError(CoreError.MidiOutDoesNotExist)
            return@create
        }

        try {
            UsbUtil.connectMIDIOutEndpoint(target)
        } catch (t: Throwable) {
            emitter.onError(CoreError.FailedToConnectMIDI)
            return@create
        }

        val transport = UsbMidiTransport
        val updatedList = connectedList.toMutableList().apply { add(outID) }
        connectedIds.onNext(updatedList)
        emitter.onSuccess(transport)
    }

    /**
     * Emits one id for each untrack.
     */
    override fun getState(): Observable<MidiOutId> {
        return disconnectEvents
    }

    /**
     * BehaviorSubject, so a new subscriber gets the current connected list at once.
     */
    override fun getInputState(): Observable<List<MidiOutId>> {
        return connectedIds
    }

    override fun getOutputState(): Observable<List<MidiOutId>> {
        return availableIds
    }

    /**
     * Order matters: loadAvailable must update availableIds before removeUnavailable compares
     * against it.
     */
    override fun disconnectAll() {
        loadAvailable()
        removeUnavailable()
    }

    init {
        disconnectAll()
    }

    /**
     * Matching is by string equality between the endpoint key and rawString.
     */
    private fun findEndpoint(id: MidiOutId): MidiOutEndpoint? =
        UsbUtil.getEndpointGroups()
            .flatMap { it.midiOuts }
            .find { UsbEndpointIds.toKey(it) == id.rawString }

    /**
     * removeAll drops every copy of the id.
     */
    private fun untrack(id: MidiOutId) {
        val list = connectedIds.getValue()!!.toMutableList()
        list.removeAll { it == id }
        connectedIds.onNext(list)
        disconnectEvents.onNext(id)
    }

    /**
     * Example: available [X], connected [X, Y] gives Y untracked, [X] published, and Y emitted.
     */
    private fun removeUnavailable() {
        val knownIds = availableIds.getValue()!!
        connectedIds.getValue()!!
            .filterNot { connectedId ->
                knownIds.contains(connectedId)
            }.forEach { unplugged -> // Untrack connections whose endpoint is no longer available
                untrack(unplugged)
            }
    }

    /**
     * Ids that createInterface maps to null are skipped.
     */
    private fun loadAvailable() {
        val endpoints = UsbUtil.getEndpointGroups()
            .flatMap { it.midiOuts }
            .mapNotNull { midiOutIdCreator.createInterface(it) }

        availableIds.onNext(endpoints)
    }

}
