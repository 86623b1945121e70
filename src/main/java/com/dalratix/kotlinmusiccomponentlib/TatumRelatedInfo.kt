/*
 * Bundles one Tatum with optional chord, bar line, beat, key, section, time signature, two audio
 * features and a karaoke event list. Every field except key and section is deep-copied when it
 * comes in through a setter, a replaced overload, deepCopy or the from factory. Because the
 * constructor is private, outside callers build instances through from or through deserialization.
 * The companion object is the kotlinx serializer. It writes tatum and each non-null field under
 * the fixed element indexes 0 to 9, and on reading it fills locals by index and rejects input that
 * has no tatum.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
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

/**
 * As a data class, equals, hashCode and toString use the private backing fields along with key and
 * section, since all of them are primary constructor properties.
 */
@Serializable(with = TatumRelatedInfo.Companion::class)
data class TatumRelatedInfo private constructor(
        private var _tatum: Tatum,
        private var _chord: UniqueChord? = null,
        private var _barLine: BarLine? = null,
        private var _beat: Beat? = null,
        var key: Key? = null,
        var section: SectionType? = null,
        private var _timeSignature: TimeSignature? = null,
        private var _feature: AudioFeature? = null,
        private var _featureMSLS: AudioFeature? = null,
        private var _karaokeEvents: DeepCopyableMutableList<KaraokeEvent>? = null,
) : DeepCopyable {

    // Setters store deep copies so the instance never shares mutable state with callers.
    var tatum: Tatum
        get() = _tatum
        set(value) {
            // The getter hands out the stored object itself rather than a copy, so only writes
            // through this setter are isolated from the caller.
            _tatum = value.deepCopy()
        }

    var chord: UniqueChord?
        get() = _chord
        set(value) {
            _chord = value?.deepCopy()
        }

    var barLine: BarLine?
        get() = _barLine
        set(value) {
            _barLine = value?.deepCopy()
        }

    var beat: Beat?
        get() = _beat
        set(value) {
            _beat = value?.deepCopy()
        }

    var timeSignature: TimeSignature?
        get() = _timeSignature
        set(value) {
            _timeSignature = value?.deepCopy()
        }

    var feature: AudioFeature?
        get() = _feature
        set(value) {
            _feature = value?.deepCopy()
        }

    var featureMSLS: AudioFeature?
        get() = _featureMSLS
        set(value) {
            _featureMSLS = value?.deepCopy()
        }

    var karaokeEvents: DeepCopyableMutableList<KaraokeEvent>?
        get() = _karaokeEvents
        set(value) {
            // The list is copied through its own deepCopy, so the caller can go on changing the
            // list it passed in without affecting this instance.
            _karaokeEvents = value?.deepCopy()
        }

    /**
     * Each replaced overload returns a fresh deep copy with one field set and leaves the receiver
     * untouched. Because all overloads take nullable types, a bare replaced(null) is ambiguous at
     * compile time and needs a typed null.
     */
    fun replaced(key: Key?) = deepCopy().also {
        it.key = key
    }

    fun replaced(section: SectionType?) = deepCopy().also {
        it.section = section
    }

    fun replaced(chord: UniqueChord?) = deepCopy().also {
        // Assigning through the setter copies the argument a second time, so the caller's chord is
        // not shared with the result.
        it.chord = chord
    }

    fun replaced(barLine: BarLine?) = deepCopy().also {
        it.barLine = barLine
    }

    fun replaced(timeSignature: TimeSignature?) = deepCopy().also {
        it.timeSignature = timeSignature
    }

    /**
     * The copies go straight to the private constructor, so the setters do not copy them again.
     * Key and section are passed as the same references, which means the copy shares them with
     * this instance.
     */
    override fun deepCopy(): TatumRelatedInfo = TatumRelatedInfo(
            tatum.deepCopy(), chord?.deepCopy(), barLine?.deepCopy(), beat?.deepCopy(), key, section,
            timeSignature?.deepCopy(), feature?.deepCopy(), featureMSLS?.deepCopy(),
            karaokeEvents?.deepCopy(),
    )

    /**
     * The descriptor, deserialize and serialize must agree on the element order, because each of
     * them addresses fields by the index they are declared at.
     */
    companion object : KSerializer<TatumRelatedInfo> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TatumRelatedInfo") {
            // Tatum is the only element not marked optional. Every other element may be absent
            // from the encoded form.
            element<Tatum>("tatum")
            element<UniqueChord?>("chord", isOptional = true)
            element<BarLine?>("barLine", isOptional = true)
            element<Beat?>("beat", isOptional = true)
            element<Key?>("key", isOptional = true)
            element<SectionType?>("section", isOptional = true)
            element<TimeSignature?>("timeSignature", isOptional = true)
            element<AudioFeature?>("feature", isOptional = true)
            element<AudioFeature?>("featureMSLS", isOptional = true)
            // Declared as MutableList here; on decode it is read as a plain list and then wrapped
            // in DeepCopyableMutableList.
            element<MutableList<KaraokeEvent>?>("karaokeEvents", isOptional = true)
        }

        @Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): TatumRelatedInfo {
            // Every field starts as null and stays null unless its index shows up. For example,
            // input holding only indexes 0 and 4 yields a tatum and a key, with the other eight
            // fields null.
            val composite = decoder.beginStructure(descriptor)
            var tatum: Tatum? = null
            var chord: UniqueChord? = null
            var barLine: BarLine? = null
            var beat: Beat? = null
            var key: Key? = null
            var section: SectionType? = null
            var timeSignature: TimeSignature? = null
            var feature: AudioFeature? = null
            var featureMSLS: AudioFeature? = null
            var karaokeEvents: DeepCopyableMutableList<KaraokeEvent>? = null
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    // The structure is closed first, and only then is the required field checked.
                    CompositeDecoder.DECODE_DONE -> {
                        composite.endStructure(descriptor)
                        // This covers both an absent tatum and an explicitly encoded null, since
                        // index 0 is read with a nullable serializer.
                        if (tatum == null) {
                            throw AssertionError("failed to decode Tatum")
                        }
                        return TatumRelatedInfo(
                                tatum, chord, barLine, beat, key, section, timeSignature, feature, featureMSLS,
                                karaokeEvents,
                        )
                    }
                    // Reading tatum as nullable accepts a null value at this point and leaves the
                    // rejection to the DECODE_DONE branch.
                    0 -> tatum = composite.decodeSerializableElement(descriptor, index, Tatum.serializer().nullable)
                    1 -> chord = composite.decodeSerializableElement(
                            descriptor, index, UniqueChord.serializer().nullable)
                    2 -> barLine = composite.decodeSerializableElement(
                            descriptor, index, BarLine.serializer().nullable)
                    3 -> beat = composite.decodeSerializableElement(descriptor, index, Beat.serializer().nullable)
                    4 -> key = composite.decodeSerializableElement(descriptor, index, Key.serializer().nullable)
                    5 -> section = composite.decodeSerializableElement(
                            descriptor, index, SectionType.serializer().nullable)
                    6 -> timeSignature = composite.decodeSerializableElement(
                            descriptor, index, TimeSignature.serializer().nullable)
                    7 -> feature = composite.decodeSerializableElement(
                            descriptor, index, AudioFeature.serializer().nullable)
                    8 -> featureMSLS = composite.decodeSerializableElement(
                            descriptor, index, AudioFeature.serializer().nullable)
                    // The null-safe call keeps an encoded null or a missing list as null instead
                    // of an empty list.
                    9 -> karaokeEvents = composite.decodeSerializableElement(
                            descriptor, index, ListSerializer(KaraokeEvent.serializer()).nullable,
                    )?.toDeepCopyableMutableList()
                    else -> error("unexpected index: $index")
                }
            }
        }

        override fun serialize(encoder: Encoder, value: TatumRelatedInfo) {
            val composite = encoder.beginStructure(descriptor)
            // Tatum is written unconditionally, which matches the non-optional tatum element in
            // the descriptor.
            composite.encodeSerializableElement(descriptor, 0, Tatum.serializer(), value.tatum)
            // A null field is skipped entirely rather than written as null, and the decoder then
            // leaves it at its default null.
            value.chord?.let {
                composite.encodeSerializableElement(descriptor, 1, UniqueChord.serializer(), it)
            }
            value.barLine?.let {
                composite.encodeSerializableElement(descriptor, 2, BarLine.serializer(), it)
            }
            value.beat?.let {
                composite.encodeSerializableElement(descriptor, 3, Beat.serializer(), it)
            }
            value.key?.let {
                composite.encodeSerializableElement(descriptor, 4, Key.serializer(), it)
            }
            value.section?.let {
                composite.encodeSerializableElement(descriptor, 5, SectionType.serializer(), it)
            }
            value.timeSignature?.let {
                composite.encodeSerializableElement(descriptor, 6, TimeSignature.serializer(), it)
            }
            value.feature?.let {
                composite.encodeSerializableElement(descriptor, 7, AudioFeature.serializer(), it)
            }
            value.featureMSLS?.let {
                composite.encodeSerializableElement(descriptor, 8, AudioFeature.serializer(), it)
            }
            value.karaokeEvents?.let {
                composite.encodeSerializableElement(descriptor, 9, ListSerializer(KaraokeEvent.serializer()), it)
            }
            // endStructure must come after the last element so the encoder can close the composite
            // it opened.
            composite.endStructure(descriptor)
        }

        // This is the public way to build an instance. Each input except key and section is
        // deep-copied, so later changes to the arguments do not reach the new object.
        fun from(
                tatum: Tatum,
                chord: UniqueChord? = null,
                barLine: BarLine? = null,
                beat: Beat? = null,
                key: Key? = null,
                section: SectionType? = null,
                timeSignature: TimeSignature? = null,
                feature: AudioFeature? = null,
                featureMSLS: AudioFeature? = null,
                karaokeEvents: List<KaraokeEvent>? = null,
        ) = TatumRelatedInfo(
                _tatum = tatum.deepCopy(),
                _chord = chord?.deepCopy(),
                _barLine = barLine?.deepCopy(),
                _beat = beat?.deepCopy(),
                key = key,
                section = section,
                _timeSignature = timeSignature?.deepCopy(),
                _feature = feature?.deepCopy(),
                _featureMSLS = featureMSLS?.deepCopy(),
                _karaokeEvents = karaokeEvents?.toDeepCopyableMutableList(),
        )
    }
}
