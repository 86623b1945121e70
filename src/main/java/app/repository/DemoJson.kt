/*
 * Converts DemoJson records to and from a serialized structure with a hand-written
 * kotlinx.serialization serializer kept in the companion object. DescriptorInitializer fixes
 * fourteen named elements in order, and their positions 0 to 13 are the indices that both
 * deserialize and encode match on. Decoding starts from a default record and overwrites only the
 * fields that arrive non-null. Encoding always writes all fourteen fields in descriptor order.
 * Reordering the descriptor elements without changing both index tables would put values into the
 * wrong fields.
 */
package app.repository

import com.dalratix.sp_front.core.error.CoreError
import java.util.UUID
import kotlin.reflect.typeOf
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

data class DemoJson(
    var id: String,
    var moviefile: String,
    var midifile: String?,
    var zip_url: String,
    var thumbnail: String,
    var title_en: String,
    var title_ja: String,
    var subtitle_en: String,
    var subtitle_ja: String,
    var priority: String,
    var region: String,
    var device: String,
    var date: Long,
    var duration: Long,
) {

    /**
     * Adds the elements in a fixed order, and each element's position becomes the index used by
     * deserialize and encode.
     */
    internal object DescriptorInitializer : (ClassSerialDescriptorBuilder) -> Unit {
        override fun invoke(builder: ClassSerialDescriptorBuilder) {
            builder.element(elementName = "id",
                descriptor = serializer(typeOf<String>()).descriptor,
                annotations = listOf())
            builder.element(elementName = "moviefile", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            // midifile is the only element marked optional and the only one described as nullable.
            builder.element(elementName = "midifile", descriptor =
                serializer(typeOf<String?>()).descriptor,
                annotations = listOf(), isOptional = true)
            builder.element(elementName = "zip_url", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            builder.element(elementName = "thumbnail", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            builder.element(elementName = "title_en", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            builder.element(elementName = "title_ja", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            builder.element(elementName = "subtitle_en", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            builder.element(elementName = "subtitle_ja", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            builder.element(elementName = "priority", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            builder.element(elementName = "region", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            builder.element(elementName = "device", descriptor =
                serializer(typeOf<String>()).descriptor, annotations = listOf())
            // date and duration are described as Long, matching the Long branch for indices 12 and
            // 13 in deserialize.
            builder.element(elementName = "date", descriptor =
                serializer(typeOf<Long>()).descriptor,
                annotations = listOf())
            builder.element(elementName = "duration", descriptor =
                serializer(typeOf<Long>()).descriptor, annotations = listOf())
        }
    }

    companion object : KSerializer<DemoJson> {
        /**
         * Built once when the companion is initialized, and reused by every encode and decode
         * call.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("DemoJson", builderAction = DescriptorInitializer)

        @OptIn(InternalSerializationApi::class)
        @Throws(CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): DemoJson {
            // Fields absent from the input (or decoded as null) keep these defaults.
            val result = DemoJson(id = UUID.randomUUID().toString(),
                moviefile = "",
                midifile = "",
                zip_url = "",
                thumbnail = "",
                title_en = "",
                title_ja = "",
                subtitle_en = "",
                subtitle_ja = "",
                priority = "high",
                region = "",
                device = "both",
                date = 0L,
                duration = 0L)
            // This opens a composite that must be closed by endStructure after the loop, so any
            // early exit leaves it open.
            val composite = decoder.beginStructure(descriptor)
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                // -1 is the decoder's done marker, and it is the only way out of the loop.
                if (index == -1) {
                    break
                }
                // Only the element decode is inside the try, so exceptions thrown by
                // decodeElementIndex itself reach the caller without being wrapped.
                val value: Any? = try {
                    when (index) {
                        // Every string element is decoded as nullable, so an explicit null is
                        // accepted rather than rejected.
                        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 ->
                            composite.decodeNullableSerializableElement(descriptor, index,
                                String::class.serializer().nullable)
                        12, 13 ->
                            composite.decodeNullableSerializableElement(descriptor, index,
                                Long::class.serializer().nullable)
                        else -> throw AssertionError()
                    }
                } catch (e: Throwable) {
                    // Any failure, such as a string where a Long is expected, becomes
                    // FailedToDecode, and the original exception is not kept.
                    throw CoreError.FailedToDecode
                }
                when (index) {
                    // A null value fails the cast, so the default stays in place. For example,
                    // "id": null still yields a random UUID.
                    0 -> (value as? String)?.let { result.id = it }
                    1 -> (value as? String)?.let { result.moviefile = it }
                    // Even though midifile is nullable, a decoded null leaves it as "" and never
                    // sets it to null.
                    2 -> (value as? String)?.let { result.midifile = it }
                    3 -> (value as? String)?.let { result.zip_url = it }
                    4 -> (value as? String)?.let { result.thumbnail = it }
                    5 -> (value as? String)?.let { result.title_en = it }
                    6 -> (value as? String)?.let { result.title_ja = it }
                    7 -> (value as? String)?.let { result.subtitle_en = it }
                    8 -> (value as? String)?.let { result.subtitle_ja = it }
                    9 -> (value as? String)?.let { result.priority = it }
                    10 -> (value as? String)?.let { result.region = it }
                    11 -> (value as? String)?.let { result.device = it }
                    // A duplicate key simply overwrites the earlier value, so the last occurrence
                    // wins.
                    12 -> (value as? Long)?.let { result.date = it }
                    13 -> (value as? Long)?.let { result.duration = it }
                    else -> throw AssertionError()
                }
            }
            // Closes the structure opened at the start, so that the decoder can move past this
            // object.
            composite.endStructure(descriptor)
            return result
        }

        fun encode(encoder: Encoder, value: DemoJson) {
            val descriptor: SerialDescriptor = this.descriptor
            // Writes every field each time, so defaults such as empty strings also appear in the
            // output.
            encoder.beginStructure(descriptor).let { composite ->
                composite.encodeStringElement(descriptor, 0, value.id)
                composite.encodeStringElement(descriptor, 1, value.moviefile)
                // The only nullable write: a null midifile is encoded as null, while decoding that
                // null gives back "".
                composite.encodeNullableSerializableElement(descriptor, 2,
                    String.serializer(), value.midifile)
                composite.encodeStringElement(descriptor, 3, value.zip_url)
                composite.encodeStringElement(descriptor, 4,
                    value.thumbnail)
                composite.encodeStringElement(descriptor, 5,
                    value.title_en)
                composite.encodeStringElement(descriptor, 6,
                    value.title_ja)
                composite.encodeStringElement(descriptor, 7,
                    value.subtitle_en)
                composite.encodeStringElement(descriptor, 8,
                    value.subtitle_ja)
                composite.encodeStringElement(descriptor, 9,
                    value.priority)
                composite.encodeStringElement(descriptor, 10,
                    value.region)
                composite.encodeStringElement(descriptor, 11,
                    value.device)
                // The indices passed here must match the descriptor positions, or values are
                // written under the wrong names.
                composite.encodeLongElement(descriptor, 12,
                    value.date)
                composite.encodeLongElement(descriptor, 13,
                    value.duration)
                composite.endStructure(descriptor)
            }
        }

        /**
         * Delegates to encode, so encode is the single place that defines the output layout.
         */
        override fun serialize(encoder: Encoder, value: DemoJson) =
            encode(encoder = encoder,
                value = value)

        /**
         * Returns the companion itself, so DemoJson.serializer() hands out this hand-written
         * serializer.
         */
        fun serializer(): KSerializer<DemoJson> = this
    }
}
