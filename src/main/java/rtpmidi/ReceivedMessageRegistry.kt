package rtpmidi

/**
 * Holds the handler that MIDI arriving from the native RTP-MIDI session is handed to.
 */
object ReceivedMessageRegistry {
    @Volatile
    private var handler: ((List<UByte>) -> Unit)? = null

    fun register(handler: ((List<UByte>) -> Unit)?) {
        this.handler = handler
    }

    fun current(): ((List<UByte>) -> Unit)? = handler
}
