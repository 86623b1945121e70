/*
 * Holds a fixed ascending table of eleven steps, converts an index to its value, and snaps any
 * value to the nearest entry's index.
 */
package app.mapping

import app.util.ListUtils.indexOfOrNull as indexOrDefault

class StepTable {
    companion object {
        val values = listOf<Long>(-18, -14, -10, -6, -3, 0, 4, 8, 14, 24, 63)

        fun valueAt(index: Long): Long {
            return values[index.toInt()]
        }

        /**
         * 値からインデックスを返す
         * @param value 変換したい値
         * @return 最も近いインデックス
         */
        fun nearestIndex(value: Long): Long {
            val items = values
            for ((index, tableLength) in items.withIndex()) {
                if (index >= values.size - 1) {
                    return index.toLong()
                }
                // 次のテーブル値とコンパレート（距離が近いもの）
                val nextTableLength = items[index + 1]
                // Strict less-than sends a tie to the later entry. For -16, both -18 and -14 are 2
                // away, so the scan moves on and returns index 1.
                if (Math.abs(tableLength - value) < Math.abs(nextTableLength - value)) {
                    return index.toLong()
                }
            }
            return indexOrDefault(values, 0L)!!.toLong()
        }
    }
}
