/*
 * Models one karaoke display event as a sealed set of cases, two carrying lyric text and four bare
 * layout markers, and serializes it by hand. The companion serializer writes a structure holding
 * exactly one element, whose index names the case. It reads the event back from the element index
 * the decoder reports. WipedLyric events are built through from, which deep-copies the payload.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Points kotlinx.serialization at the companion object, so every subtype goes through the
 * hand-written serializer below rather than generated ones.
 */
@Serializable(with = KaraokeEvent.Companion::class)
sealed class KaraokeEvent : DeepCopyable {
    /**
     * The private constructor forces creation through from, so the wrapped lyric is a copy
     * independent of the caller's argument.
     */
    data class WipedLyric private constructor(
            val rawValue: com.dalratix.kotlinmusiccomponentlib.WipedLyric,
    ) : KaraokeEvent() {
        /**
         * Copies the nested lyric as well; copy() alone would share the same WipedLyric instance.
         */
        override fun deepCopy(): WipedLyric {
            return copy(rawValue = rawValue.deepCopy())
        }
        companion object {
            fun from(rawValue: com.dalratix.kotlinmusiccomponentlib.WipedLyric): WipedLyric {
                 return WipedLyric(
                    rawValue = rawValue.deepCopy(),
                )
            }
        }
    }
    data class UnWipedLyric(
            val rawValue: String,
    ) : KaraokeEvent() {
        override fun deepCopy(): UnWipedLyric {
            // A shallow copy is enough because the only field is an immutable String.
            return copy()
        }
    }
    /**
     * Markers are stateless singletons, so deepCopy returns the same instance.
     */
    object NewPage : KaraokeEvent() {
        override fun deepCopy(): NewPage {
            return this
        }
    }
    object Tab : KaraokeEvent() {
        override fun deepCopy(): Tab {
            return this
        }
    }
    object NewLine : KaraokeEvent() {
        override fun deepCopy(): NewLine {
            return this
        }
    }
    object Space : KaraokeEvent() {
        override fun deepCopy(): Space {
            return this
        }
    }

    companion object : KSerializer<KaraokeEvent> {
        /**
         * Element order fixes the indices that serialize and deserialize use, from 0 for
         * wipedLyric to 5 for space. Every element is optional, so a single one may appear alone.
         */
        override val descriptor = buildClassSerialDescriptor("KaraokeEvent") {
            element<String>("wipedLyric", isOptional = true)
            element<String>("unWipedLyric", isOptional = true)
            element<String>("newPage", isOptional = true)
            element<String>("tab", isOptional = true)
            element<String>("newLine", isOptional = true)
            element<String>("space", isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: KaraokeEvent) {
            encoder.encodeStructure(descriptor) {
                // This when over the sealed type is exhaustive, so a new subtype must get an index
                // here and a branch in deserialize.
                val index = when (value) {
                    is WipedLyric -> 0
                    is UnWipedLyric -> 1
                    is NewPage -> 2
                    is Tab -> 3
                    is NewLine -> 4
                    is Space -> 5
                }
                // Markers carry no payload, so their own element name is written as the value; for
                // example, Tab writes the string tab at index 3.
                when (value) {
                    is WipedLyric -> encodeSerializableElement(
                        descriptor,
                        index,
                        com.dalratix.kotlinmusiccomponentlib.WipedLyric.serializer(),
                        value.rawValue
                    )
                    is UnWipedLyric -> encodeStringElement(descriptor, index, value.rawValue)
                    else -> encodeStringElement(
                        descriptor,
                        index,
                        descriptor.getElementName(index)
                    )
                }
            }
        }

        override fun deserialize(decoder: Decoder): KaraokeEvent {
            val event = decoder.decodeStructure(descriptor) {
                // If several elements are present, the last one decoded wins; if none is present,
                // result stays null.
                var result: KaraokeEvent? = null
                while (true) {
                    try {
                        // Any failure while decoding is reported as an invalid value.
                        val index = decodeElementIndex(descriptor)
                        when (index) {
                            0 -> result =
                                WipedLyric.from(decodeSerializableElement(
                                    descriptor,
                                    index,
                                    com.dalratix.kotlinmusiccomponentlib.WipedLyric.serializer(),
                                ))
                            1 -> result = UnWipedLyric(decodeStringElement(descriptor, index))
                            2 -> {
                                // The string is read only to advance the decoder and its content
                                // is not checked, so any string at index 2 yields NewPage.
                                decodeStringElement(descriptor, index)
                                result = NewPage
                            }
                            3 -> {
                                decodeStringElement(descriptor, index)
                                result = Tab
                            }
                            4 -> {
                                decodeStringElement(descriptor, index)
                                result = NewLine
                            }
                            5 -> {
                                decodeStringElement(descriptor, index)
                                result = Space
                            }
                            CompositeDecoder.DECODE_DONE -> break
                            else -> throw AssertionError()
                        }
                    } catch (e: Throwable) {
                        // The throw happens inside the catch block, so it is not caught again, and
                        // the original exception is discarded.
                        throw DecodeError.InvalidValue
                    }
                }
                result
            }
            // An empty structure leaves result null and is rejected here with the same
            // InvalidValue error.
            return event ?: throw DecodeError.InvalidValue
        }
    }
}
