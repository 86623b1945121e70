/*
 * Holds the balance screen state as an immutable protobuf message: an optional app bar and an
 * ordered list of parts. The companion decodes instances through decodeSongList. It also builds
 * the field descriptor lazily, and the runtime reads that descriptor for size, encoding and JSON
 * names. Equality, hashing and toString all cover the same three fields, including unknown fields,
 * so two messages that differ only in unrecognised wire data are not equal.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class BalanceState(
        val appBarState: BalanceAppBarState? = null,
        val parts: List<BalancePartState> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The balance screen's names (BalanceMainPresenter): the app bar and the parts, rhythm first. */
    constructor(appBar: BalanceAppBarState?, items: List<BalancePartState>) : this(appBarState = appBar, parts = items)

    override val descriptor: MessageDescriptor<BalanceState> get() = Companion.descriptor
    /**
     * The runtime computes the size on first access and then caches it, so it reflects the fields
     * as they were at that moment.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceState) return false
        if (appBarState != other.appBarState) return false
        if (parts != other.parts) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    override fun hashCode(): Int {
        // A null app bar contributes 0, and each later field folds in as 31 * hash + next.
        var hash = appBarState?.hashCode() ?: 0
        hash = 31 * hash + parts.hashCode()
        hash = 31 * hash + unknownFields.hashCode()
        return hash
    }
    override fun toString(): String =
"BalanceState(appBarState=$appBarState, parts=$parts, unknownFields=$unknownFields)"

    companion object Companion: Message.Companion<BalanceState> {
        val defaultInstance: BalanceState by lazy { BalanceState() }
        override fun decodeWith(u: MessageDecoder): BalanceState = decodeSongList(u)
        // Field layout: app_bar_state (389247), parts (984751)
        override val descriptor: MessageDescriptor<BalanceState> by lazy {
            // Capacity 2 matches the two fields added below. The descriptor is passed as a
            // property reference rather than read, because this lazy value is still being built.
            val fieldsList = ArrayList<FieldDescriptor<BalanceState, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "app_bar_state",
                    389_247,
                    FieldDescriptor.Type.Message(BalanceAppBarState.Companion),
                    BalanceState::appBarState,
                    jsonName = "appBarState"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "parts",
                    984_751,
                    FieldDescriptor.Type.Repeated<BalancePartState>(
                        FieldDescriptor.Type.Message(BalancePartState.Companion)
                    ),
                    BalanceState::parts,
                    jsonName = "parts"
                )
            )
            MessageDescriptor("BalanceState", BalanceState::class, this, fieldsList)
        }
    }
}
