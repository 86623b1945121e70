/*
 * Models a protobuf message that holds at most one of two sub-messages, songMain or pdf, stored
 * together as a single oneof content value. The companion's decodeWith reads fields through the
 * decoder and wraps whichever recognised field arrives in the matching content subclass. The
 * lazily built descriptor maps the same two field numbers to the songMain and pdf accessors, so
 * the library uses those accessors for encoding and JSON. All properties are vals, which is what
 * makes caching the encoded size sound.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.InvoiceRecord as SongMainViewState
import app.action2.PlayUseCase as SongMainPDFViewState

/**
 * A null content means neither branch is set, which is the state defaultInstance holds.
 */
class SongMainOrPDFViewState(
    val content: SongMainOrPDFViewStateContent<*>? = null,

    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    /**
     * Each subclass ties one branch of the oneof to its value type, so the runtime class alone
     * tells which field is set.
     */
    sealed class SongMainOrPDFViewStateContent<V>(value: V) : Message.OneOf<V>(value) {
        class SongMainOrPDFViewStateSongMainContent(songMain: SongMainViewState) : SongMainOrPDFViewStateContent<SongMainViewState>(songMain)

        class SongMainOrPDFViewStatePdfContent(pdf: SongMainPDFViewState) : SongMainOrPDFViewStateContent<SongMainPDFViewState>(pdf)
    }

    /**
     * Returns null unless content is the songMain branch, so at most one of songMain and pdf is
     * non-null; a pdf content gives songMain == null and pdf == its value.
     */
    val songMain: SongMainViewState? get() = (content as? SongMainOrPDFViewStateContent.SongMainOrPDFViewStateSongMainContent)?.value
    val pdf: SongMainPDFViewState? get() = (content as? SongMainOrPDFViewStateContent.SongMainOrPDFViewStatePdfContent)?.value

    override val descriptor: MessageDescriptor<SongMainOrPDFViewState> get() = Companion.descriptor

    // The encoded size is computed once and cached.
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongMainOrPDFViewState) return false
        if (content != other.content) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Mixes the same two properties that equals compares, with multiplier 31; a null content adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (unknownFields.hashCode())
        return result
    }

    override fun toString(): String {
        return "SongMainOrPDFViewState(content=$content, unknownFields=$unknownFields)"
    }

    companion object : Message.Companion<SongMainOrPDFViewState> {
        override fun decodeWith(u: MessageDecoder): SongMainOrPDFViewState {
            var contentField: SongMainOrPDFViewStateContent<*>? = null

            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // If the input carries both numbers, each match overwrites contentField, so
                    // the field read last picks the branch: songMain followed by pdf yields a pdf
                    // state.
                    111233 -> contentField = SongMainOrPDFViewStateContent.SongMainOrPDFViewStateSongMainContent(fieldValue as SongMainViewState)
                    998899 -> contentField = SongMainOrPDFViewStateContent.SongMainOrPDFViewStatePdfContent(fieldValue as SongMainPDFViewState)
                }
            }

            return SongMainOrPDFViewState(
                contentField,

                unknownFields,
            )
        }

        /**
         * Built on first access. Each field gets a reference to this property rather than its
         * value, so building the list never reads the descriptor before it exists. The numbers
         * here must equal those matched in decodeWith.
         */
        override val descriptor: MessageDescriptor<SongMainOrPDFViewState> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<SongMainOrPDFViewState, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "songMain",
                    number = 111233,
                    type = FieldDescriptor.Type.Message(messageCompanion = SongMainViewState.Companion),
                    oneofMember = true,
                    jsonName = "songMain",
                    value = SongMainOrPDFViewState::songMain
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "pdf",
                    number = 998899,
                    type = FieldDescriptor.Type.Message(messageCompanion = SongMainPDFViewState.Companion),
                    oneofMember = true,
                    jsonName = "pdf",
                    value = SongMainOrPDFViewState::pdf
                )
            )
            MessageDescriptor(
                fullName = "SongMainOrPDFViewState",
                messageClass = SongMainOrPDFViewState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
        /**
         * Created once, on first use, with null content and no unknown fields.
         */
        val defaultInstance: SongMainOrPDFViewState by lazy { SongMainOrPDFViewState() }

    }
}
