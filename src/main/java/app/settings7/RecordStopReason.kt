/*
 * Reasons a real-time recording stopped, each tied to a numeric code; fromCode maps a code back to
 * its constant.
 */
package app.settings7

/**
 * リアルタイムレコーディング停止要因
 */
enum class RecordStopReason constructor(val code: Long) {

    /**
     * 0: なし
     */
    Non(0),

    /**
     * 1: 曲Rec停止指示
     */
    SongRecStop(1),

    /**
     * 2: メモリーフル
     */
    MemoryFull(2),

    /**
     * 3: セーブエラー
     */
    SaveError(3),

    /**
     * 4: 曲削除
     */
    SongDelete(4);

    companion object {
        /**
         * Returns null for a code that no constant carries, such as 5.
         */
        fun fromCode(code: Long): RecordStopReason? =
            values().find { it.code == code }
    }
}
