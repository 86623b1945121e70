/*
 * Exposes one Observable<Unit> stream, deviceScanner, whose items carry no data.
 */
package app.usecase

import io.reactivex.Observable

interface ScanMIDIDevice {
    val deviceScanner: Observable<Unit>
}
