package app.connection3

data class MIDIIOGroup(
    var ioGroupID: String,
    var type: Transport,
    var inIDs: List<MIDIInID>,
    var outIDs: List<MIDIOutID>,
    var deviceID: String?
) {
    init {
        // Both ID lists are rebuilt from copies, so the caller's lists stay separate.
        inIDs = inIDs.map { it.copy() }.toMutableList()
        outIDs = outIDs.map { it.copy() }.toMutableList()
    }
}
