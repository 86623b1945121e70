/*
 * Wraps decoded SMF events (chords, sections, time signatures, keys, tempos, vocal parts, lyric
 * headers, lyric bytes and offset measures) as subtypes of one sealed class, so callers can branch
 * on them with exhaustive when expressions. The wrappers over UniqueChord, TimeSignature, Tempo,
 * LyricHeader and the lyric byte list copy their value in from() and again in init. Because of
 * that, the wrapper never holds the instance that was passed in, and callers reach the value only
 * through a read-only getter. The checks at the bottom let callers separate lyric-related events
 * from the rest.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tempo
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.UniqueChord

/**
 * SMFイベント(共通Protobufで提供されるもの)のKotlinブリッジラッパー
 */
sealed class SMFAnalyzerEvent {

    // UniqueChordのラッパー (SystemExclusive)
    data class SystemExclusiveChord private constructor(private var _rawValue: UniqueChord) : SMFAnalyzerEvent() {
        /**
         * Read-only access to the copied chord; the backing field is private and is reassigned
         * only in init.
         */
        val rawValue: UniqueChord get() = _rawValue

        init {
            // Runs on every construction, including the data-class copy(), so the stored chord is
            // always detached from the argument.
            _rawValue = _rawValue.deepCopy()
        }

        companion object {
            /**
             * The only way in from outside, since the constructor is private; the argument is
             * copied here and once more in init.
             */
            fun from(rawValue: UniqueChord) = SystemExclusiveChord(rawValue.deepCopy())
        }
    }

    // SectionTypeのラッパー (SystemExclusive)
    data class SystemExclusiveSection(val rawValue: SectionType) : SMFAnalyzerEvent()

    // TimeSignatureのラッパー (MetaEvent)
    data class MetaEventTimeSignature private constructor(private var _rawValue: TimeSignature) :
        SMFAnalyzerEvent() {
        val rawValue: TimeSignature get() = _rawValue

        init {
            // Same detaching copy as the chord wrappers, so later changes to the caller's
            // TimeSignature do not reach this event.
            _rawValue = _rawValue.deepCopy()
        }

        companion object {
            fun from(rawValue: TimeSignature) = MetaEventTimeSignature(rawValue.deepCopy())
        }
    }

    // Keyのラッパー (MetaEvent)
    data class MetaEventKey(val rawValue: Key) : SMFAnalyzerEvent()

    // Tempoのラッパー (MetaEvent)
    data class MetaEventTempo private constructor(private var _rawValue: Tempo) : SMFAnalyzerEvent() {
        val rawValue: Tempo get() = _rawValue

        init {
            _rawValue = _rawValue.deepCopy()
        }

        companion object {
            /**
             * Factory required by the private constructor; equality of two MetaEventTempo values
             * compares the copied Tempo objects.
             */
            fun from(rawValue: Tempo) = MetaEventTempo(rawValue.deepCopy())
        }
    }

    // UniqueChordのラッパー (MetaEvent)
    data class MetaEventChord private constructor(private var _rawValue: UniqueChord) : SMFAnalyzerEvent() {

        val rawValue: UniqueChord
            get() = _rawValue

        init {
            _rawValue = _rawValue.deepCopy()
        }

        companion object {
            fun from(rawValue: UniqueChord): MetaEventChord {
                return MetaEventChord(rawValue.deepCopy())
            }
        }
    }

    // VocalPartTypeのラッパー (MetaEvent)
    data class MetaEventVocalPart(val rawValue: VocalPartType) : SMFAnalyzerEvent()

    // LyricHeaderのラッパー (MetaEvent)
    data class MetaEventLyricHeader private constructor(private var _rawValue: LyricHeader) : SMFAnalyzerEvent() {
        val rawValue: LyricHeader
            get() = _rawValue

        init {
            // The getter already returns the constructor argument here, so this swaps it for a
            // copy() of itself.
            _rawValue = rawValue.copy()
        }

        companion object {
            fun from(rawValue: LyricHeader): MetaEventLyricHeader {
                return MetaEventLyricHeader(rawValue.copy())
            }
        }
    }

    // 歌詞バイト列のラッパー (MetaEvent)
    data class MetaEventLyrics(private var _rawValue: List<Byte>) : SMFAnalyzerEvent() {
        val rawValue: List<Byte>
            get() = _rawValue

        init {
            // toList() builds a new list, so later changes to a mutable list passed in do not show
            // through rawValue.
            _rawValue = _rawValue.toList()
        }

        companion object {
            fun from(rawValue: List<Byte>): MetaEventLyrics {
                // The constructor is public here as well; both routes end with an independent list
                // because init copies again.
                return MetaEventLyrics(rawValue.toList())
            }
        }
    }

    // OffsetMeasureのラッパー
    data class MetaEventOffsetMeasure(val rawValue: Long) : SMFAnalyzerEvent()

    /**
     * 歌詞関連のイベントかどうか
     * @return true: 歌詞関連のイベント, false: 歌詞関連以外のイベント
     */
    val isKaraokeMessage: Boolean get() {
        /**
         * Only lyric headers, vocal parts and lyric byte events count; a MetaEventKey or
         * MetaEventOffsetMeasure, for example, falls to else and gives false.
         */
        return when (this) {
            is MetaEventLyricHeader,
            is MetaEventVocalPart,
            is MetaEventLyrics -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * 歌詞ヘッダかどうか
     * @return true: 歌詞ヘッダ, false: 歌詞ヘッダ以外
     */
    fun isLyricHeader(): Boolean {
        return this is MetaEventLyricHeader
    }

    /**
     * 歌詞かどうか
     * @return true: 歌詞, false: 歌詞以外
     */
    fun isLyrics(): Boolean {
        return this is MetaEventLyrics
    }
}
