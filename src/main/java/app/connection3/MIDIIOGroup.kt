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

    // The group's id and ids under the names their readers use
    val ioGroupId: String
        get() = ioGroupID
    val inIds: List<MIDIInID>
        get() = inIDs
    val outIds: List<MIDIOutID>
        get() = outIDs
}
