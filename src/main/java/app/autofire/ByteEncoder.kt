package app.autofire

import app.rx.function.i_2
import pbandk.Message
import pbandk.encodeToByteArray

object ByteEncoder: i_2 {
    /**
     * This is the typed entry point, and apply forwards here after its cast.
     */
    fun encode(message: Message): ByteArray {
        return message.encodeToByteArray()
    }

    /**
     * A value that is not a Message makes the cast throw ClassCastException.
     */
    override fun apply(value: Any): Any {
        return encode(value as Message)
    }
}
