/*
 * Exposes the state as an Observable whose element type is unspecified.
 */
package app.autofire

import io.reactivex.Observable

interface StateHolder {
    val state: Observable<*>
}
