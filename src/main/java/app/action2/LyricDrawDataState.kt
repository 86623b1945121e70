package app.action2

import app.model.MessageDescriptor

/**
 * Immutable message. content holds at most one of a chord or a lyric text, so setting one form
 * rules out the other.
 */
class LyricDrawDataState(
    val layoutIndex: TatumIndex? = null,
    val type: KaraokeAndChordEvent = KaraokeAndChordEvent.fromValue(0),
    val wipeIndex: TatumIndex? = null,
    val content: LyricContent? = null,
    override val unknownFields: Map<*, *> = emptyMap<Any?, Any>(),
) : si.f_2 {
    /**
     * Null unless content is a ChordContent. Lyric text in content gives null here, not an error.
     */
    val chord: ChordState?
        get() = (content as? LyricContent.ChordContent)?.value?.let { it as ChordState }
    val lyric: String?
        get() = (content as? LyricContent.LyricTextContent)?.value?.let { it as String }

    /**
     * The private constructor limits subclasses to the two nested forms, so content is always a
     * chord, a lyric text or null.
     */
    abstract class LyricContent private constructor(value: Any): si.f_2.d_2(value) {
        class ChordContent(chord: ChordState): LyricContent(value = chord)
        class LyricTextContent(lyric: String): LyricContent(value = lyric)
    }

    override val descriptor: MessageDescriptor
        get() = Companion.descriptor

    /**
     * Lazy so the size is computed at most once per instance, on first read rather than during
     * construction. Caching holds only because every field is a val.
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
        // unknownFields count toward equality, so matching known fields alone do not make two
        // states equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }
    override fun hashCode(): Int {
        var result = layoutIndex?.hashCode() ?: 0
        result = result * 31 + type.hashCode()
        // The nullable hashCode extension gives 0 for null, the same as the layoutIndex branch
        // above.
        result = result * 31 + wipeIndex.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }
    override fun toString(): String = "LyricDrawDataState(layoutIndex=$layoutIndex, type=$type, wipeIndex=$wipeIndex, content=$content, unknownFields=$unknownFields)"

    companion object : si.f_2.a_2<LyricDrawDataState> {
        private val defaultInstanceLazy: Lazy<LyricDrawDataState> = lazy { LyricDrawDataState() }

        override fun decodeWith(u: si.g_2): LyricDrawDataState = decodeTransition(this, u)

        override val descriptor: MessageDescriptor
            get() = descriptorLazy.value

        /**
         * Each field entry points at descriptor through a property reference, so building this
         * list never reads descriptorLazy while it is still initializing.
         */
        private val descriptorLazy: Lazy<MessageDescriptor> = lazy {
            MessageDescriptor(
                "LyricDrawDataState",
                LyricDrawDataState::class,
                this,
                listOf<si.d_2<LyricDrawDataState, *>>(
                    si.d_2(
                        messageDescriptor = this@Companion::descriptor,
                        name = "wipe_index",
                        number = 1,
                        fieldType = si.d_2.a_2.b_2(TatumIndex.Companion),
                        getter = LyricDrawDataState::wipeIndex,
                        jvmName = "wipeIndex",
                    ),
                    si.d_2(
                        messageDescriptor = this@Companion::descriptor,
                        name = "layout_index",
                        number = 2,
                        fieldType = si.d_2.a_2.b_2(TatumIndex.Companion),
                        getter = LyricDrawDataState::layoutIndex,
                        jvmName = "layoutIndex",
                    ),
                    si.d_2(
                        messageDescriptor = this@Companion::descriptor,
                        name = "type",
                        number = 3,
                        fieldType = si.d_2.a_2.a_3(KaraokeAndChordEvent),
                        getter = LyricDrawDataState::type,
                        jvmName = "type",
                    ),
                    si.d_2(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lyric",
                        number = 4,
                        fieldType = si.d_2.a_2.c_2.g_2(true),
                        getter = LyricDrawDataState::lyric,
                        direct = true,
                        jvmName = "lyric",
                    ),
                    si.d_2(
                        messageDescriptor = this@Companion::descriptor,
                        name = "chord",
                        number = 5,
                        fieldType = si.d_2.a_2.b_2(ChordState.COMPANION),
                        getter = LyricDrawDataState::chord,
                        direct = true,
                        jvmName = "chord",
                    )
                )
            )
        }
    }
}
