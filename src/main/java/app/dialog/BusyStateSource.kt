package app.dialog

import io.reactivex.Observable

/** Tells when the device becomes busy (a phone call) and free again. */
interface BusyStateSource {
    fun busyState(): Observable<Boolean>
}
