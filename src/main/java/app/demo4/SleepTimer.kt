/*
 * Defines sleep-timer choices, each with a numeric code for lookup and a length in seconds.
 */
package app.demo4

import java.util.concurrent.TimeUnit

enum class SleepTimer(val code: Long) {
    Off(0L),
    Sec30(1L),
    Min1(2L),
    Min5(3L),
    Min10(4L),
    Min15(5L);

    val unit = TimeUnit.SECONDS

    /**
     * ラベル付き列挙のタイマー秒数をLongで返す。
     * @return ラベル付き列挙のタイマー秒数
     */
    fun toSeconds(): Long = when (this) {
        Off -> 0L
        Sec30 -> 30L
        Min1 -> 60L
        // Codes and lengths are separate: Min5 has code 3 but gives 300 seconds.
        Min5 -> 60L * 5
        Min10 -> 60L * 10
        Min15 -> 60L * 15
    }

    /**
     * fromCode returns null for any code outside 0 to 5. choicesWithoutShort keeps declaration
     * order, giving Off, Min5, Min10, Min15.
     */
    companion object {
        /**
         * 引数のコードからラベル付き列挙の値を取得する。
         * @return コードが一致する値（一致する値がない場合は null）
         */
        fun fromCode(code: Long): SleepTimer? = values().find { it.code == code }

        fun all() = values().toList();

        /**
         * Sec30とMin1を除いたラベル付き列挙の値リストを返す。
         */
        fun choicesWithoutShort() = listOf(Sec30, Min1).let { short ->
            values().filter { it !in short }
        }
    }
}
