/*
 * Keeps two lists of USB MIDI input endpoint ids, one for endpoints that are present and one for
 * those opened here, and publishes them with RxJava subjects. openPort and connectPort find an
 * endpoint by key among the current USB groups. They call the USB library to connect or disconnect
 * it, then update the opened list. A refresh rescans the endpoints and untracks opened ids whose
 * endpoint is gone. It runs once when the object is built.
 */
package app.midi

import app.connection3.MIDIInID as MidiInId
import com.dalratix.sp_front.core.error.CoreError
import jp.co.dalratix.emi.usbaudiomidilib.MidiInEndpoint
import jp.co.dalratix.emi.usbaudiomidilib.UsbEndpointGroup
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class MidiInRepository(
    private val midiInIdCreator: PortFactory
) : UsbSession {

    /**
     * Holds the latest scan. It starts empty so getValue() has a list before the first scan.
     */
    private val availableIds = BehaviorSubject.createDefault(emptyList<MidiInId>())

    /**
     * Each change publishes a new list instead of changing the old one.
     */
    private val connectedIds = BehaviorSubject.createDefault(emptyList<MidiInId>())

    /**
     * Emits each id as it is untracked. Subscribers only see events sent after they subscribe.
     */
    private val disconnectEvents = PublishSubject.create<MidiInId>()

    /**
     * The rescan must run first, because removeUnavailable checks against availableIds.
     */
    override fun disconnect() {
        loadAvailable()
        removeUnavailable()
    }

    override fun listEndpoints(endpointGroup: UsbEndpointGroup) = endpointGroup.midiIns.mapNotNull {
        midiInIdCreator.createPort(it)
    }

    /**
     * Runs on each subscribe. An id that is not tracked completes at once with no USB call. A
     * tracked id is disconnected, then removed from the list.
     */
    override fun connectPort(id: MidiInId) = Completable.create { emitter ->
        val isConnected = connectedIds.getValue()!!.contains(id)
        if (isConnected.not()) {
            emitter.onComplete()
            return@create
        }

        val target = findEndpoint(id) ?: run {
            emitter.onError(CoreError.MidiInDoesNotExist)
            return@create
        }

        try {
            UsbUtil.disconnectMIDIInEndpoint(target)
        } catch (t: Throwable) {
            emitter.onError(CoreError.FailedToDisconnectMIDI)
            return@create
        }

        untrack(id)
        emitter.onComplete()
    }

    /**
     * The duplicate check runs before any USB call. With [A] connected, opening A fails, while
     * opening B connects and publishes [A, B].
     */
    override fun openPort(inID: MidiInId) = Single.create<UsbMidiTransport> { emitter ->
        val connectedList = connectedIds.getValue()!!
        val isDuplicated = connectedList.contains(inID)
        if (isDuplicated) {
            emitter.onError(CoreError.MidiDuplicatedConnection)
            return@create
        }

        val target = findEndpoint(inID) ?: run {
            emitter.onError(CoreError.MidiInDoesNotExist)
            return@create
        }

        try {
            UsbUtil.connectMIDIInEndpoint(target)
        } catch (t: Throwable) {
            emitter.onError(CoreError.FailedToConnectMIDI)
            return@create
        }

        val transport = UsbMidiTransport
        val updatedList = connectedList.toMutableList().apply { add(inID) }
        connectedIds.onNext(updatedList)
        emitter.onSuccess(transport)
    }

    override fun getInputState(): Observable<MidiInId> {
        return disconnectEvents
    }

    override fun getOutputState(): Observable<List<MidiInId>> {
        return connectedIds
    }

    override fun getStatus(): Observable<List<MidiInId>> {
        return availableIds
    }

    /**
     * This comes after the property initializers, so the subjects exist when the first refresh
     * runs.
     */
    init {
        disconnect()
    }

    /**
     * Returns the first endpoint whose key equals the id's rawString, or null.
     */
    private fun findEndpoint(id: MidiInId): MidiInEndpoint? =
        UsbUtil.getEndpointGroups()
            .flatMap { it.midiIns }
            .find { UsbEndpointIds.toKey(it) == id.rawString }

    private fun untrack(id: MidiInId) {
        val list = connectedIds.getValue()!!.toMutableList()
        list.removeAll { it == id }
        connectedIds.onNext(list)
        disconnectEvents.onNext(id)
    }

    /**
     * Example: available [A, B] and connected [A, C] leaves [A], and C is emitted as disconnected.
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
     * Endpoints for which createPort returns null are left out.
     */
    private fun loadAvailable() {
        val endpoints = UsbUtil.getEndpointGroups()
            .flatMap { it.midiIns }
            .mapNotNull { midiInIdCreator.createPort(it) }

        availableIds.onNext(endpoints)
    }
}
