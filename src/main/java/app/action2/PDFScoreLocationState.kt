/*
 * Defines a protobuf message that points at a score: an optional nested PDF location message and
 * an optional JSON file path, both null when unset. Its companion lazily assembles a descriptor of
 * the two fields, which pbandk uses for encoding, sizing and decoding, and every instance shares
 * that descriptor.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.PdfLocationState as PDFLocationState

data class PDFScoreLocationState(
    val pdfFileLocation: PDFLocationState? = null,
    val jsonFilePath: String? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

    override val descriptor: MessageDescriptor<PDFScoreLocationState> get() = Companion.descriptor

    /**
     * Cached after the first read; with only val properties, the size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<PDFScoreLocationState> {

        private val descriptorLazy by lazy {
            val fieldsList = ArrayList<FieldDescriptor<PDFScoreLocationState, *>>(2)
            // The nested field is typed by PDFLocationState's companion, so that message's own
            // descriptor handles its contents; a null property leaves the field absent.
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "pdf_file_location",
                    837,
                    FieldDescriptor.Type.Message(PDFLocationState),
                    PDFScoreLocationState::pdfFileLocation,
                    false,
                    "pdfFileLocation",
                )
            )
            // The true argument pairs with the nullable property, so an unset path (null) stays
            // distinct from an empty string.
            fieldsList.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "json_file_path",
                    837935,
                    FieldDescriptor.Type.Primitive.String(true),
                    PDFScoreLocationState::jsonFilePath,
                    false,
                    "jsonFilePath",
                )
            )
            MessageDescriptor(
                "PDFScoreLocationState",
                PDFScoreLocationState::class,
                this,
                fieldsList,
            )
        }

        private val defaultStateLazy by lazy { PDFScoreLocationState() }

        override val descriptor: MessageDescriptor<PDFScoreLocationState> get() = descriptorLazy

        override fun decodeWith(u: MessageDecoder): PDFScoreLocationState =
            PDFScoreLocationState.decodeFrom(u)
    }
}
