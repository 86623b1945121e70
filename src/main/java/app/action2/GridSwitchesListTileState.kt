/*
 * Wraps one repeated list of on-off switch tile states as a pbandk message and keeps unrecognized
 * wire fields in unknownFields. The companion builds the one-entry field table lazily and shares
 * it with every instance. Decoding is handed to readFolder, with the companion passed as context.
 */
package app.action2

data class GridSwitchesListTileState(
    val switches: List<OnOffSwitchListTileState> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The size is computed on first access and then reused, since the immutable switches list
     * fixes the encoded size.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: pbandk.MessageDescriptor<GridSwitchesListTileState> get() = Companion.descriptor


    companion object Companion : pbandk.Message.Companion<GridSwitchesListTileState> {
        val defaultInstance: GridSwitchesListTileState by lazy { GridSwitchesListTileState() }

        override fun decodeWith(u: pbandk.MessageDecoder): GridSwitchesListTileState = readFolder(this, u)

        // Field table used by pbandk to encode and decode this message.
        override val descriptor: pbandk.MessageDescriptor<GridSwitchesListTileState> by lazy {

            // The table has a single repeated field numbered 1. An empty switches list is the
            // default and matches defaultInstance.
            val list = ArrayList<pbandk.FieldDescriptor<GridSwitchesListTileState, *>>(1)
            list.add(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "switches",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Repeated<OnOffSwitchListTileState>(
                        pbandk.FieldDescriptor.Type.Message(
                            OnOffSwitchListTileState
                        )
                    ),
                    jsonName = "switches",
                    value = GridSwitchesListTileState::switches
                )
            )
            pbandk.MessageDescriptor(
                fullName = "GridSwitchesListTileState",
                messageClass = GridSwitchesListTileState::class,
                messageCompanion = this,
                fields = list
            )
        }
    }
}
