/*
 * Models a side-list tile as a pbandk message whose body is a oneof: either a section header
 * state, an icon-and-title state, or neither. The sealed Content class holds the chosen case, and
 * two typed getters unwrap it for the descriptor, which marks both fields as oneof members so
 * encoding reads through those getters. Size is cached after the first computation, equality and
 * hashing cover content and unknownFields, and decoding is handed to
 * RecordReaders.readWrappedRecord.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Null content means neither case is set; both cases can never be set together because Content
 * wraps exactly one value.
 */
class MasterSideListTileState(
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    private val protoSizeLazy by lazy { super.protoSize }
    /**
     * Yields the wrapped state only when content is the icon-and-title case; for the other case or
     * for null content it yields null, so a SectionHeaderContent tile gives null here.
     */
    val iconAndTitleTileState get() = (content as? Content.IconAndTitleContent)?.value
    val sectionHeaderTileState get() = (content as? Content.SectionHeaderContent)?.value
    override val descriptor: MessageDescriptor<MasterSideListTileState>
        get() = RECORD.descriptor

    override val protoSize: Int
        get() = protoSizeLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MasterSideListTileState) return false
        if (content != other.content) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Null content counts as 0, so the default tile hashes to 31 * 0 + emptyMap().hashCode(),
     * which is 0.
     */
    override fun hashCode() = (31 * (content?.hashCode() ?: 0) + unknownFields.hashCode())

    override fun toString() =
        "MasterSideListTileState(content=$content, unknownFields=$unknownFields)"

    companion object RECORD : Message.Companion<MasterSideListTileState> {
        val defaultInstance: MasterSideListTileState by
            lazy { MasterSideListTileState() }

        override val descriptor: MessageDescriptor<MasterSideListTileState> by
            lazy {
                MessageDescriptor<MasterSideListTileState>(
                    "MasterSideListTileState",
                    MasterSideListTileState::class,
                    RECORD,
                    ArrayList<FieldDescriptor<MasterSideListTileState, *>>(2).apply {
                        // The true argument marks these entries as members of one oneof; their
                        // getters are the unwrapping properties above, so at most one of them
                        // returns a value.
                        add(
                            FieldDescriptor<MasterSideListTileState, SectionHeaderTileState?>(
                                RECORD::descriptor,
                                "section_header_tile_state",
                                384113,
                                FieldDescriptor.Type.Message<SectionHeaderTileState>(
                                    SectionHeaderTileState
                                ),
                                MasterSideListTileState::sectionHeaderTileState,
                                true,
                                "sectionHeaderTileState"
                            )
                        )
                        add(
                            FieldDescriptor<MasterSideListTileState, IconAndTitleTileState?>(
                                RECORD::descriptor,
                                "icon_and_title_tile_state",
                                474266,
                                FieldDescriptor.Type.Message<IconAndTitleTileState>(
                                    IconAndTitleTileState
                                ),
                                MasterSideListTileState::iconAndTitleTileState,
                                true,
                                "iconAndTitleTileState"
                            )
                        )
                    }
                )
            }

        /**
         * Decoding goes through RecordReaders.readWrappedRecord with this companion.
         */
        override fun decodeWith(u: MessageDecoder): MasterSideListTileState =
            RecordReaders.readWrappedRecord(MasterSideListTileState, u)
    }

    // The tile holds exactly one of these states.
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        /**
         * Each case wraps a single state, and the case class itself, not a separate tag field,
         * records which one is set.
         */
        class SectionHeaderContent(sectionHeaderTileState: SectionHeaderTileState) :
            Content<SectionHeaderTileState>(sectionHeaderTileState)

        class IconAndTitleContent(iconAndTitleTileState: IconAndTitleTileState) :
            Content<IconAndTitleTileState>(iconAndTitleTileState)
    }
}
