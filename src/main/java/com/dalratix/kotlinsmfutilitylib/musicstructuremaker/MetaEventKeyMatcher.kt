/*
 * Converts a key-signature meta event (type META_EVENT_KIND_TUNE, 2-byte payload) into an
 * SMFMessage carrying a MetaEventKey at the event's tick. It returns null for any other type, a
 * wrong length, or a count KeySignature rejects.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.KeySignature
import com.dalratix.kotlinmusiccomponentlib.KeyType
import com.dalratix.kotlinmusiccomponentlib.fromMahaKeyType
import com.dalratix.kotlinsmfutilitylib.cpppart.core.META_EVENT_KIND_TUNE
import kotlin.math.abs

class MetaEventKeyMatcher: MetaEventMatcher {
    override fun match(event: MetaEvent): SMFMessage? {
        // Metaイベントタイプが key_signature か
        if (event.type.toInt() and 0xFF != META_EVENT_KIND_TUNE) return null
        // データ長
        if (event.data.size != 2) return null

        // 調号は符号付き（負数はフラット数）
        val fifths = event.data[0].toByte().toLong()
        // The mode byte is widened to Long and masked to 0..255 before conversion.
        val type = KeyType.fromMahaKeyType(event.data[1].toLong() and 0xFF)
        val keySignature: KeySignature
        try {
            // Example: byte 0xFD reads as -3 through toByte, so flat(3) is used, while 0x02 gives
            // sharp(2). Any exception from flat or sharp ends the match with null.
            keySignature = if (fifths < 0) {
                KeySignature.flat(abs(fifths))
            } else {
                KeySignature.sharp(fifths)
            }
        } catch (e: Throwable) {
            return null
        }

        val key = Key.from(keySignature, type)
        val r = SMFAnalyzerEvent.MetaEventKey(key)
        return SMFMessage.from(event.tick, r)
    }
}
