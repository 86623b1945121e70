/*
 * Holds where a PDF is located as a protobuf message whose single oneof carries either a
 * file-system string or an assets string. The companion's lazily built descriptor exposes both
 * alternatives as oneof fields, read through the assets and fileSystem getters, so at most one of
 * them counts as set. Decoding goes through the companion's decodeWith, and equals, hashCode and
 * toString cover the oneof and any unknown fields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The state of a Pdf's location.
 *
 */
class PdfLocationState(
    private val locationType: LocationType<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    override val descriptor: MessageDescriptor<PdfLocationState>
        get() = Companion.descriptor

    /**
     * Returns the string only when the oneof holds an AssetsLocation and is null for a
     * FileSystemLocation or a null locationType; for example, AssetsLocation("a") gives assets "a"
     * and fileSystem null.
     */
    val assets: String?
        get() = (locationType as? LocationType.AssetsLocation)?.value
    val fileSystem: String?
        get() = (locationType as? LocationType.FileSystemLocation)?.value
    /**
     * Computed on first access and then cached, which relies on every property being immutable.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfLocationState) return false
        if (locationType != other.locationType) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        // A null locationType contributes 0, so a state with no location hashes from unknownFields
        // alone.
        var result = locationType?.hashCode() ?: 0
        result = result * 31 + unknownFields.hashCode()
        return result
    }
    override fun toString(): String =
        "PDFLocationState(locationType=$locationType, unknownFields=$unknownFields)"
    

    companion object : Message.Companion<PdfLocationState> {

        /**
         * Both fields are oneof members with presence, so an unset alternative is left out rather
         * than treated as an empty string, and a message holds at most one of them.
         */
        override val descriptor: MessageDescriptor<PdfLocationState> by lazy {
            MessageDescriptor(
                "PDFLocationState",
                PdfLocationState::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "fileSystem",
                        number = 444442,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        value = PdfLocationState::fileSystem,
                        oneofMember = true,
                        jsonName = "fileSystem",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "assets",
                        number = 445456,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        value = PdfLocationState::assets,
                        oneofMember = true,
                        jsonName = "assets",
                    ),
                )
            )
        }

        val defaultInstance: PdfLocationState by lazy {
            PdfLocationState()
        }

        override fun decodeWith(u: MessageDecoder): PdfLocationState = decodeLyricContent(PdfLocationState, u)
    }

    sealed class LocationType<V>(value: V) : Message.OneOf<V>(value) {
        class FileSystemLocation(fileSystem: String) : LocationType<String>(fileSystem)
        class AssetsLocation(assets: String) : LocationType<String>(assets)
    }
}
