package app.connection3

data class MIDIDevice(
    var deviceID: String,
    var type: Transport,
    var midiIOGroups: List<MIDIIOGroup>
) {
    init {
        // Each group is copied into a fresh list not shared with the caller.
        midiIOGroups = midiIOGroups.map { it.copy() }.toMutableList()
    }

    /** The device id under the name the RTP device manager reads it by. */
    val deviceId: String get() = deviceID

    /** A BLE device's id, which the last connection's backup keeps, under the name the automatic connection reads it by. */
    fun uuid(): String = deviceID
}
