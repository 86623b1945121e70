package app.connection3

data class ConnectionMaterial private constructor(
    var name: String,
    var type: Transport,
    var _inID: MIDIInID,
    var _outID: MIDIOutID,
    var _device: MIDIDevice
) {
    // The device under the name its readers use
    val device: MIDIDevice
        get() = _device

    // The ids under the names their readers use
    val inId: MIDIInID
        get() = _inID
    val outId: MIDIOutID
        get() = _outID

    init {
        // Keep own copies of the nested values
        _inID = _inID.copy()
        _outID = _outID.copy()
        _device = _device.copy()
    }

    companion object Factory {
        fun create(
            name: String,
            type: Transport,
            inID: MIDIInID,
            outID: MIDIOutID,
            device: MIDIDevice
        ): ConnectionMaterial {
            // Both this factory and init copy the IDs and device, so later edits to the caller's
            // objects never reach this connection.
            return ConnectionMaterial(name, type, inID.copy(), outID.copy(), device.copy())
        }
    }
}
