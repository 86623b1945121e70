/*
 * Bridges native observables to RxJava subjects. makeObservable registers a ReplaySubject under a
 * fresh ID. Subscribing links the native observable ID to it and starts the native subscription,
 * and finishing ends that subscription and drops both map entries. onEvent decodes protobuf events
 * and forwards them to the linked subject. Both maps are read and written only inside
 * synchronized(this).
 */
package com.dalratix.sp_front.audio

import com.dalratix.sp_front.core.error.CoreError
import java.io.Closeable
import java.util.UUID
import io.reactivex.Observable
import pbandk.decodeFromByteArray

class Connector : Closeable {

    val cppInstanceRef = makeCPPInstance()

    private val subjects = mutableMapOf<String, io.reactivex.subjects.ReplaySubject<NextValue>>()
    private val connection = mutableMapOf<String, String>()

    override fun close() {
        deleteCPPInstance(cppInstanceRef)
    }

    fun makeObservable(cppObservableID: String): Observable<NextValue> {
        val kotlinSubjectID = createUUID()
        val subject = io.reactivex.subjects.ReplaySubject.create<NextValue>()
        synchronized(this) {
            // The subject is stored before anyone can subscribe, so connect always links to an
            // existing entry.
            subjects[kotlinSubjectID] = subject
        }
        return subject
            .doOnSubscribe { connect(kotlinSubjectID, cppObservableID) }
            .doFinally { disconnect(kotlinSubjectID, cppObservableID) }
    }

    @Suppress("unused")
    private fun onEvent(cppObservableID: String, eventBytes: ByteArray) {
        // The lookup is locked but emission happens outside the lock. Events for an unlinked ID
        // find no subject and are dropped.
        val subject = synchronized(this) {
            connection[cppObservableID]?.let { subjects[it] }
        }
        val event = ObservableEvent.decodeFromByteArray(eventBytes)
        when (event.type) {
            EventType.completed -> subject?.onComplete()
            EventType.error -> {
                // An error code that CoreError.from cannot map becomes CoreError.Unexpected.
                val error = CoreError.from(event.errorCode.toInt()) ?: CoreError.Unexpected
                subject?.onError(error)
            }
            EventType.next -> subject?.onNext(event.nextValue!!)
            else -> throw AssertionError()
        }
    }

    private fun connect(kotlinSubjectID: String, cppObservableID: String) {
        synchronized(this) {
            // The link is stored before the native subscription starts, so events sent right away
            // already find their subject.
            connection[cppObservableID] = kotlinSubjectID
            startCPPSubscription(cppInstanceRef, cppObservableID)
        }
    }

    private fun disconnect(kotlinSubjectID: String, cppObservableID: String) {
        synchronized(this) {
            // The native subscription is ended before the links are removed, so events that arrive
            // meanwhile can still be routed.
            endCPPSubscription(cppInstanceRef, cppObservableID)
            connection.remove(cppObservableID)
            subjects.remove(kotlinSubjectID)
        }
    }

    private fun createUUID() = UUID.randomUUID().toString()

    private external fun deleteCPPInstance(cppInstanceRef: Long)

    private external fun makeCPPInstance(): Long

    private external fun startCPPSubscription(cppInstanceRef: Long, observableID: String)

    private external fun endCPPSubscription(cppInstanceRef: Long, observableID: String)
}
