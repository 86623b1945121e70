/*
 * Seven metronome sounds whose rawValue equals their ordinal, from BellOff at 0 to SpanishVoice at
 * 6.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MetroSoundValue(val rawValue: Int)
{
    BellOff(0),
    BellOn(1),
    EnglishVoice(2),
    GermanVoice(3),
    JapaneseVoice(4),
    FrenchVoice(5),
    SpanishVoice(6)
}
