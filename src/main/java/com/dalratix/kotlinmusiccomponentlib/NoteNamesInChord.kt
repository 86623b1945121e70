/*
 * Holds the note names of a chord, with deep copying and a hand-written serializer: an ordered
 * list of normal notes plus an optional bass note. The constructor is private, so instances come
 * only from the from factory, deepCopy or deserialize, and each of these passes the notes in as a
 * DeepCopyableMutableList. The serializer writes the list as element 0 and writes the bass as
 * element 1 only when it is set. The deserializer reads elements in any order until DECODE_DONE.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.deepCopyableMutableListOf
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import com.dalratix.sp_front.core.error.CoreError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = NoteNamesInChord.Companion::class)
data class NoteNamesInChord private constructor(
    private var _normalNotes: DeepCopyableMutableList<NoteName>,
    var onBass: NoteName? = null,
) : DeepCopyable {
    /**
     * The getter hands out the stored list itself, so mutating the returned list mutates this
     * chord. The setter keeps value.deepCopy() rather than value.
     */
    var normalNotes: DeepCopyableMutableList<NoteName>
        get() = _normalNotes
        set(value) {
            _normalNotes = value.deepCopy()
        }
    /**
     * onBass is passed through as is, because enum entries are singletons.
     */
    override fun deepCopy() = NoteNamesInChord(
        normalNotes.deepCopy(),
        onBass,
    )
    companion object : KSerializer<NoteNamesInChord> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NoteNamesInChord") {
            element<MutableList<NoteName>>("normalNotes")
            element<NoteName?>("onBass", isOptional = true)
        }

        @Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): NoteNamesInChord {
            // Defaults cover absent elements: input without normalNotes yields an empty list, and
            // input without onBass yields null.
            var normalNotes = deepCopyableMutableListOf<NoteName>()
            val compositeDecoder = decoder.beginStructure(descriptor)
            var onBass: NoteName? = null
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> normalNotes = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        index,
                        ListSerializer(NoteName.serializer())
                    ).toDeepCopyableMutableList()
                    1 -> onBass = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        index,
                        NoteName.serializer().nullable
                    )
                    else -> error("unexpected index: $index")
                }
            }
            compositeDecoder.endStructure(descriptor)
            return NoteNamesInChord(normalNotes, onBass)
        }

        override fun serialize(encoder: Encoder, value: NoteNamesInChord) {
            val compositeEncoder = encoder.beginStructure(descriptor)
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(NoteName.Companion),
                value.normalNotes
            )
            // A null bass is skipped entirely rather than written as null, which is why element 1
            // is marked optional in the descriptor.
            value.onBass?.let {
                compositeEncoder.encodeSerializableElement(descriptor, 1, NoteName.serializer(), it)
            }
            compositeEncoder.endStructure(descriptor)
        }

        // Accepts any List, so callers need not build a DeepCopyableMutableList themselves.
        fun from(normalNotes: List<NoteName>, onBass: NoteName? = null) = NoteNamesInChord(
            normalNotes.toDeepCopyableMutableList(),
            onBass
        )
    }
}
