/*
 * Copies a codec's configuration into a JsonBuilder, runs the caller's changes on it, and wraps
 * the built result in a new ConfiguredCodec.
 */
package codec2

public fun configure(from: Codec = Codec.Default, builderAction: JsonBuilder.() -> Unit): Codec {
    val builder = JsonBuilder(from.configuration)
    builderAction.invoke(builder)
    val config = builder.build()
    return ConfiguredCodec(config)
}
