/*
 * Models one lyric drawing step as a pbandk protobuf message holding two optional tatum indices,
 * an event type, and a one-of content that is either a chord or a lyric string. The companion's
 * descriptor maps wire field numbers to properties. It reads the one-of through the chord and
 * lyric accessors, so only the active branch yields a value. Decoding is handed to
 * decodeTransition. The encoded size is computed once and cached, and equality and hashing cover
 * every field, unknown fields included.
 */
package app.action2

import pbandk.MessageDescriptor

class LyricDrawDataState(
    val layoutIndex: TatumIndex? = null,
    val type: KaraokeAndChordEvent = KaraokeAndChordEvent.fromValue(0),
    val wipeIndex: TatumIndex? = null,
    val content: LyricContent? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {
    /**
     * Yields the chord only when content holds a ChordContent; for lyric text or null content it
     * is null, and this is the value the descriptor's chord field reads.
     */
    val chord: ChordState?
        get() = (content as? LyricContent.ChordContent)?.value?.let { it as ChordState }
    val lyric: String?
        get() = (content as? LyricContent.LyricTextContent)?.value?.let { it as String }

    /**
     * The private constructor limits the one-of to the two nested cases below, so content is
     * either null, a chord, or a lyric string.
     */
    abstract class LyricContent private constructor(value: Any): pbandk.Message.OneOf<Any>(value) {
        class ChordContent(chord: ChordState): LyricContent(value = chord)
        class LyricTextContent(lyric: String): LyricContent(value = lyric)
    }

    override val descriptor: MessageDescriptor<LyricDrawDataState>
        get() = Companion.descriptor

    /**
     * Computed by the pbandk default on first access and reused afterwards; this holds because
     * every field is a val, so the size cannot change after construction.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        super.protoSize
    }

    override val protoSize: Int
        get() = protoSizeLazy.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is LyricDrawDataState) return false
        if (layoutIndex != other.layoutIndex) return false
        if (type != other.type) return false
        if (wipeIndex != other.wipeIndex) return false
        if (content != other.content) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    override fun hashCode(): Int {
        // Null indices contribute 0: the elvis here gives 0, and Kotlin's nullable hashCode on
        // wipeIndex and content below also gives 0 for null.
        var result = layoutIndex?.hashCode() ?: 0
        result = result * 31 + type.hashCode()
        result = result * 31 + wipeIndex.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }
    override fun toString(): String = "LyricDrawDataState(layoutIndex=$layoutIndex, type=$type, wipeIndex=$wipeIndex, content=$content, unknownFields=$unknownFields)"

    companion object : pbandk.Message.Companion<LyricDrawDataState> {
        private val defaultInstanceLazy: Lazy<LyricDrawDataState> = lazy { LyricDrawDataState() }

        override fun decodeWith(u: pbandk.MessageDecoder): LyricDrawDataState = decodeTransition(this, u)

        override val descriptor: MessageDescriptor<LyricDrawDataState>
            get() = descriptorLazy.value

        /**
         * Field numbers do not follow constructor order: wipe_index is 1 and layout_index is 2.
         * Lyric and chord are marked as one-of members and are read through the accessor
         * properties, so at most one of them is non-null for any instance.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<LyricDrawDataState>> = lazy {
            MessageDescriptor(
                "LyricDrawDataState",
                LyricDrawDataState::class,
                this,
                listOf<pbandk.FieldDescriptor<LyricDrawDataState, *>>(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "wipe_index",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(TatumIndex.Companion),
                        value = LyricDrawDataState::wipeIndex,
                        jsonName = "wipeIndex",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "layout_index",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(TatumIndex.Companion),
                        value = LyricDrawDataState::layoutIndex,
                        jsonName = "layoutIndex",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "type",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Enum(KaraokeAndChordEvent),
                        value = LyricDrawDataState::type,
                        jsonName = "type",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lyric",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(true),
                        value = LyricDrawDataState::lyric,
                        oneofMember = true,
                        jsonName = "lyric",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "chord",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(ChordState.Companion),
                        value = LyricDrawDataState::chord,
                        oneofMember = true,
                        jsonName = "chord",
                    )
                )
            )
        }
    }
}
