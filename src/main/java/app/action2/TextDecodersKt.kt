/*
 * Decodes ConnectionChannelState from a pbandk decoder. The public extension passes the companion
 * and decoder to a private worker. The worker gathers field 1 as the title and appends every chunk
 * of repeated field 2 into one tile list. It then fixes that list into the message.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder

fun ConnectionChannelState.Companion.decodeConnectionChannelState(decoder: MessageDecoder): ConnectionChannelState {
    return decodeConnectionChannelStateFields(
        this,
        decoder
    )
}

private fun decodeConnectionChannelStateFields(
    companion: ConnectionChannelState.Companion,
    groupingSource: MessageDecoder
): ConnectionChannelState {
    var connectedWire: String = ""
    // Null until the first field 2 chunk arrives. If none arrives, null is what reaches
    // ListWithSize.Builder.fixed.
    var connectionChannels: ListWithSize.Builder<ValueSelectListTileState>? = null
    return ConnectionChannelState(
        unknownFields = groupingSource.readMessage(companion) { fieldNumber: Int, _fieldValue: Any ->
            when (fieldNumber) {
                // The local is named connectedWire, but it becomes the message's title.
                1 -> connectedWire = _fieldValue as String
                // Repeated field: each chunk is appended to the builder
                2 -> connectionChannels = (connectionChannels ?: ListWithSize.Builder()).apply {
                    // The unchecked cast assumes readMessage yields repeated entries as a sequence
                    // of tile states.
                    addAll(_fieldValue as Sequence<ValueSelectListTileState>)
                }
            }
        },
        title = connectedWire,
        tiles = ListWithSize.Builder.fixed(connectionChannels)
    )
}
