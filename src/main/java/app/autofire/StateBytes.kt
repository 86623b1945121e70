package app.autofire

import ze.k_2

object StateBytes {
    fun toBytes(stateProvider: StateHolder): k_2<ByteArray> {
        // The state is read on each call, so the bytes follow the holder's current state.
        return stateProvider.state.x0(ByteEncoder)
    }
}
