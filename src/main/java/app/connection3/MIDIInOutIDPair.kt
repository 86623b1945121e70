package app.connection3

data class MIDIInOutIDPair private constructor(
    var type: Transport,
    var _inID: MIDIInID,
    var _outID: MIDIOutID
) {
    // The ids under the names their readers use
    val inId: MIDIInID
        get() = _inID
    val outId: MIDIOutID
        get() = _outID

    init {
        // Keep own copies of the nested values
        _inID = _inID.copy()
        _outID = _outID.copy()
    }

    companion object Factory {
        fun create(
            type: Transport,
            inID: MIDIInID,
            outID: MIDIOutID
        ): MIDIInOutIDPair {
            // Copies both IDs. The pair's type is stored separately from each ID's own type.
            return MIDIInOutIDPair(type, inID.copy(), outID.copy())
        }

        // The factory under the names the connection use cases call it by
        val factory: Factory
            get() = this

        fun produceFromStrings(type: Transport, inID: MIDIInID, outID: MIDIOutID): MIDIInOutIDPair = create(type, inID, outID)
    }
}
