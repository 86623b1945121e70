/*
 * Pairs each repeat mode with a Long code so codes can be looked up.
 */
package app.settings7

/**
 * リピートモード
 * 0=OFF, 1=シングル, 2=全て, 3=ランダム
 */
enum class RepeatMode(val value: Long) {
    Off(0),
    Single(1),
    All(2),
    Random(3);

    companion object {
        /**
         * Unknown codes such as 4 yield null.
         */
        fun fromValue(value: Long): RepeatMode? = values().firstOrNull { it.value == value }
    }
}
