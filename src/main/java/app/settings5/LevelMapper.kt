/*
 * Converts a 1 to 10 level into a fixed velocity value, but only when the spec's limit is Max80.
 */
package app.settings5

import app.settings7.AbilitySpec
import app.settings7.VelocityLimit

class LevelMapper {
    // Max80 のときのみ 1..10 を固定値へ変換し、範囲外は 0 とする
    fun mapMax80Level(level: Int, spec: AbilitySpec): Int =
        when {
            // This check comes first, so under any other limit a level passes through unchanged.
            // For example, 5 stays 5, while under Max80 it gives 64.
            spec.velocityLimit != VelocityLimit.Max80 -> level
            level == 1 -> 48
            level == 2 -> 56
            level == 3 -> 60
            level == 4 -> 62
            level == 5 -> 64
            level == 6 -> 66
            level == 7 -> 68
            level == 8 -> 72
            level == 9 -> 76
            level == 10 -> 80
            else -> 0
        }
}
