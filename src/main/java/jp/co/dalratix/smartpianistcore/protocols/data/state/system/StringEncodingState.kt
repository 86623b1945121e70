/*
 * Exposes the instrument's string encoding as an Observable under three names that all return the
 * same stream.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.system

import io.reactivex.Observable

interface StringEncodingState {
    val stringEncoding: Observable<StringEncoding>

    // The names callers watch it under.
    fun stringEncoding(): Observable<StringEncoding> = stringEncoding
    fun observe(): Observable<StringEncoding> = stringEncoding
}
