package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

/**
 * The rhythm feel of an arrangement as the variation screen lists it: the raw value indexes the
 * variation names of a pattern (even 0, triplet 1).
 */
enum class ArrangeUIType(val rawValue: Int) {
    even(0),
    triplet(1);

    companion object {
        fun fromRawValue(raw: Int): ArrangeUIType? = values().firstOrNull { it.rawValue == raw }
    }
}
