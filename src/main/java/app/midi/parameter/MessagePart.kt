package app.midi.parameter

/**
 * One part of an [SpcMessagePattern]: what it reads from the message and what it keeps of it.
 */
sealed class MessagePart {
    /** Fixed bytes that must stand there as given. */
    data class MessagePartHeader(val bytes: List<UByte>) : MessagePart()

    /** The three address bytes of the parameter. */
    data class MessagePartCommand(val bytes: List<UByte>) : MessagePart()

    data class MessagePartTarget(val targetSpec: TargetSpec) : MessagePart()

    data class MessagePartSize(val sizeSpec: SizeSpec) : MessagePart()

    data class MessagePartData(val element: ElementSpec) : MessagePart()

    /** The two-byte result code of a reply. */
    object MessagePartEmpty : MessagePart()

    /** The one-byte validity flag of a notify-validity message. */
    object MessagePartFooter : MessagePart()
}
