/*
 * Maps a StateHolder's state stream to encoded bytes through ByteEncoder.
 */
package app.autofire

import io.reactivex.Observable

object StateBytes {
    fun toBytes(stateProvider: StateHolder): Observable<ByteArray> {
        return stateProvider.state.map(ByteEncoder) as Observable<ByteArray>
    }
}
