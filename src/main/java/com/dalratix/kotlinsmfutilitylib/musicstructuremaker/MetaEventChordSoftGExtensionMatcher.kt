/*
 * Decodes chords the same way as MetaEventChordMatcher but under a different 3-byte prefix. A
 * matching 7-byte sequencer-specific payload yields an SMFMessage with a MetaEventChord at the
 * event's tick; anything else gives null.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_SPECIFIC

class MetaEventChordSoftGExtensionMatcher: MetaEventMatcher {
    /**
     * This prefix differs from MetaEventChordMatcher's at byte 1 ('s' versus '{'), so an event can
     * match at most one of the two matchers.
     */
    private val prefix = listOf<UByte>('C'.code.toUByte(), 's'.code.toUByte(), 0x09u)

    override fun match(event: MetaEvent): SMFMessage? {
        // Metaイベントタイプがsequencer_specificか
        if (event.type.toInt() and 0xFF != META_EVENT_KIND_SPECIFIC) return null

        // データ長
        if (event.data.size != 7) return null

        // プレフィックスチェック
        if (event.data.take(prefix.size) != prefix) return null

        // UniqueChord
        val chord = UniqueChord.fromMIDIValue(event.data[3], event.data[4], event.data[5]) ?: return null

        // Chordに変換
        val r = SMFAnalyzerEvent.MetaEventChord.from(chord)
        return SMFMessage.from(event.tick, r)
    }
}
