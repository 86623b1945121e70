/*
 * Converts values to and from strings. Each call creates a fresh reader or StringBuilder and
 * drives a Decoder or Encoder in object mode with this codec. Default uses a plain
 * JsonConfiguration, and ConfiguredCodec is the other subclass.
 */
package codec2

import action.Action
import strategy.DeserializationStrategy
import strategy.SerializationStrategy
import json.Decoder
import json.Encoder
import json.JsonConfiguration
import json.JsonReader
import json.Mode

public sealed class Codec(public val configuration: JsonConfiguration) {

    public companion object Default : Codec(JsonConfiguration())

    public fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val reader = JsonReader(string)
        val result = Decoder(this, Mode.OBJ, reader).decode(deserializer)
        /**
         * A decode can finish before the end of the input, so leftover text after a complete value
         * raises IllegalStateException instead of being ignored.
         */
        check(reader.isExhausted()) { "Reader has not consumed the whole input: $reader" }
        return result
    }

    public fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val builder = StringBuilder()
        Encoder(builder, this, Mode.OBJ, arrayOfNulls<ProtoEncoder>(Mode.values().size)).encode(serializer, value)
        return builder.toString()
    }

    /**
     * Built from configuration again on every access.
     */
    public open val serializersModule: Action get() = configuration.action()
}
