/*
 * Turns a stored frequency index into a CenterFrequency for one of five equalizer bands, using one
 * index scale shared by all bands. Each band's table covers only a window of that scale: Band1
 * covers 4 to 40, Band2 to Band4 cover 14 to 54, and Band5 covers 28 to 58. Any index outside a
 * band's window resolves to that band's own default instead of failing. The frequencyForBand
 * dispatcher picks the table from the EqBand, so callers normally go through it rather than
 * through a per-band function.
 */
package app.settings5

import app.entity.CenterFrequency
import app.entity.EqBand

/**
 * Band1 table: indices 4 to 40 step through the scale from _32Hz to _2_0kHz, one entry per index,
 * so index 16 gives _125Hz.
 */
fun CenterFrequency.Companion.frequencyForBand1(
    activeFrequency: Long,
): CenterFrequency =
    when (activeFrequency) {
        // The same index maps to the same frequency in every band table; for example, 14 is _100Hz
        // and 28 is _500Hz wherever they appear.
        4L -> CenterFrequency._32Hz
        5L -> CenterFrequency._36Hz
        6L -> CenterFrequency._40Hz
        7L -> CenterFrequency._45Hz
        8L -> CenterFrequency._50Hz
        9L -> CenterFrequency._56Hz
        10L -> CenterFrequency._63Hz
        11L -> CenterFrequency._70Hz
        12L -> CenterFrequency._80Hz
        13L -> CenterFrequency._90Hz
        14L -> CenterFrequency._100Hz
        15L -> CenterFrequency._110Hz
        16L -> CenterFrequency._125Hz
        17L -> CenterFrequency._140Hz
        18L -> CenterFrequency._160Hz
        19L -> CenterFrequency._180Hz
        20L -> CenterFrequency._200Hz
        21L -> CenterFrequency._225Hz
        22L -> CenterFrequency._250Hz
        23L -> CenterFrequency._280Hz
        24L -> CenterFrequency._315Hz
        25L -> CenterFrequency._355Hz
        26L -> CenterFrequency._400Hz
        27L -> CenterFrequency._450Hz
        28L -> CenterFrequency._500Hz
        29L -> CenterFrequency._560Hz
        30L -> CenterFrequency._630Hz
        31L -> CenterFrequency._700Hz
        32L -> CenterFrequency._800Hz
        33L -> CenterFrequency._900Hz
        34L -> CenterFrequency._1_0kHz
        35L -> CenterFrequency._1_1kHz
        36L -> CenterFrequency._1_2kHz
        37L -> CenterFrequency._1_4kHz
        38L -> CenterFrequency._1_6kHz
        39L -> CenterFrequency._1_8kHz
        // Any other index, including those from 41 to 58 that the other bands accept, falls back
        // to _80Hz, which is also what index 12 gives.
        40L -> CenterFrequency._2_0kHz
        else -> CenterFrequency._80Hz
    }

/**
 * Band2 table: indices 14 to 54 run from _100Hz to _10kHz, so index 4 or index 55 is out of range
 * here even though Band1 or Band5 accepts it.
 */
fun CenterFrequency.Companion.frequencyForBand2(
    activeFrequency: Long,
): CenterFrequency =
    when (activeFrequency) {
        14L -> CenterFrequency._100Hz
        15L -> CenterFrequency._110Hz
        16L -> CenterFrequency._125Hz
        17L -> CenterFrequency._140Hz
        18L -> CenterFrequency._160Hz
        19L -> CenterFrequency._180Hz
        20L -> CenterFrequency._200Hz
        21L -> CenterFrequency._225Hz
        22L -> CenterFrequency._250Hz
        23L -> CenterFrequency._280Hz
        24L -> CenterFrequency._315Hz
        25L -> CenterFrequency._355Hz
        26L -> CenterFrequency._400Hz
        27L -> CenterFrequency._450Hz
        28L -> CenterFrequency._500Hz
        29L -> CenterFrequency._560Hz
        30L -> CenterFrequency._630Hz
        31L -> CenterFrequency._700Hz
        32L -> CenterFrequency._800Hz
        33L -> CenterFrequency._900Hz
        34L -> CenterFrequency._1_0kHz
        35L -> CenterFrequency._1_1kHz
        36L -> CenterFrequency._1_2kHz
        37L -> CenterFrequency._1_4kHz
        38L -> CenterFrequency._1_6kHz
        39L -> CenterFrequency._1_8kHz
        40L -> CenterFrequency._2_0kHz
        41L -> CenterFrequency._2_2kHz
        42L -> CenterFrequency._2_5kHz
        43L -> CenterFrequency._2_8kHz
        44L -> CenterFrequency._3_2kHz
        45L -> CenterFrequency._3_6kHz
        46L -> CenterFrequency._4_0kHz
        47L -> CenterFrequency._4_5kHz
        48L -> CenterFrequency._5_0kHz
        49L -> CenterFrequency._5_6kHz
        50L -> CenterFrequency._6_3kHz
        51L -> CenterFrequency._7_0kHz
        52L -> CenterFrequency._8_0kHz
        53L -> CenterFrequency._9_0kHz
        // An index outside 14 to 54 gives _500Hz, the same result as index 28.
        54L -> CenterFrequency._10kHz
        else -> CenterFrequency._500Hz
    }

/**
 * Band3 uses the same 14 to 54 table as Band2 and Band4; only the fallback differs between the
 * three.
 */
fun CenterFrequency.Companion.frequencyForBand3(
    activeFrequency: Long,
): CenterFrequency =
    when (activeFrequency) {
        14L -> CenterFrequency._100Hz
        15L -> CenterFrequency._110Hz
        16L -> CenterFrequency._125Hz
        17L -> CenterFrequency._140Hz
        18L -> CenterFrequency._160Hz
        19L -> CenterFrequency._180Hz
        20L -> CenterFrequency._200Hz
        21L -> CenterFrequency._225Hz
        22L -> CenterFrequency._250Hz
        23L -> CenterFrequency._280Hz
        24L -> CenterFrequency._315Hz
        25L -> CenterFrequency._355Hz
        26L -> CenterFrequency._400Hz
        27L -> CenterFrequency._450Hz
        28L -> CenterFrequency._500Hz
        29L -> CenterFrequency._560Hz
        30L -> CenterFrequency._630Hz
        31L -> CenterFrequency._700Hz
        32L -> CenterFrequency._800Hz
        33L -> CenterFrequency._900Hz
        34L -> CenterFrequency._1_0kHz
        35L -> CenterFrequency._1_1kHz
        36L -> CenterFrequency._1_2kHz
        37L -> CenterFrequency._1_4kHz
        38L -> CenterFrequency._1_6kHz
        39L -> CenterFrequency._1_8kHz
        40L -> CenterFrequency._2_0kHz
        41L -> CenterFrequency._2_2kHz
        42L -> CenterFrequency._2_5kHz
        43L -> CenterFrequency._2_8kHz
        44L -> CenterFrequency._3_2kHz
        45L -> CenterFrequency._3_6kHz
        46L -> CenterFrequency._4_0kHz
        47L -> CenterFrequency._4_5kHz
        48L -> CenterFrequency._5_0kHz
        49L -> CenterFrequency._5_6kHz
        50L -> CenterFrequency._6_3kHz
        51L -> CenterFrequency._7_0kHz
        52L -> CenterFrequency._8_0kHz
        53L -> CenterFrequency._9_0kHz
        // An index outside 14 to 54 gives _1_0kHz, matching index 34.
        54L -> CenterFrequency._10kHz
        else -> CenterFrequency._1_0kHz
    }

/**
 * Band4 again uses the 14 to 54 table, so index 30 gives _630Hz here exactly as in Band2 and
 * Band3.
 */
fun CenterFrequency.Companion.frequencyForBand4(
    activeFrequency: Long,
): CenterFrequency =
    when (activeFrequency) {
        14L -> CenterFrequency._100Hz
        15L -> CenterFrequency._110Hz
        16L -> CenterFrequency._125Hz
        17L -> CenterFrequency._140Hz
        18L -> CenterFrequency._160Hz
        19L -> CenterFrequency._180Hz
        20L -> CenterFrequency._200Hz
        21L -> CenterFrequency._225Hz
        22L -> CenterFrequency._250Hz
        23L -> CenterFrequency._280Hz
        24L -> CenterFrequency._315Hz
        25L -> CenterFrequency._355Hz
        26L -> CenterFrequency._400Hz
        27L -> CenterFrequency._450Hz
        28L -> CenterFrequency._500Hz
        29L -> CenterFrequency._560Hz
        30L -> CenterFrequency._630Hz
        31L -> CenterFrequency._700Hz
        32L -> CenterFrequency._800Hz
        33L -> CenterFrequency._900Hz
        34L -> CenterFrequency._1_0kHz
        35L -> CenterFrequency._1_1kHz
        36L -> CenterFrequency._1_2kHz
        37L -> CenterFrequency._1_4kHz
        38L -> CenterFrequency._1_6kHz
        39L -> CenterFrequency._1_8kHz
        40L -> CenterFrequency._2_0kHz
        41L -> CenterFrequency._2_2kHz
        42L -> CenterFrequency._2_5kHz
        43L -> CenterFrequency._2_8kHz
        44L -> CenterFrequency._3_2kHz
        45L -> CenterFrequency._3_6kHz
        46L -> CenterFrequency._4_0kHz
        47L -> CenterFrequency._4_5kHz
        48L -> CenterFrequency._5_0kHz
        49L -> CenterFrequency._5_6kHz
        50L -> CenterFrequency._6_3kHz
        51L -> CenterFrequency._7_0kHz
        52L -> CenterFrequency._8_0kHz
        53L -> CenterFrequency._9_0kHz
        // An index outside 14 to 54 gives _4_0kHz, matching index 46.
        54L -> CenterFrequency._10kHz
        else -> CenterFrequency._4_0kHz
    }

/**
 * Band5 table: indices 28 to 58 reach up to _16kHz, the only band that accepts 55 to 58, so index
 * 20 is out of range here.
 */
fun CenterFrequency.Companion.frequencyForBand5(
    activeFrequency: Long,
): CenterFrequency =
    when (activeFrequency) {
        28L -> CenterFrequency._500Hz
        29L -> CenterFrequency._560Hz
        30L -> CenterFrequency._630Hz
        31L -> CenterFrequency._700Hz
        32L -> CenterFrequency._800Hz
        33L -> CenterFrequency._900Hz
        34L -> CenterFrequency._1_0kHz
        35L -> CenterFrequency._1_1kHz
        36L -> CenterFrequency._1_2kHz
        37L -> CenterFrequency._1_4kHz
        38L -> CenterFrequency._1_6kHz
        39L -> CenterFrequency._1_8kHz
        40L -> CenterFrequency._2_0kHz
        41L -> CenterFrequency._2_2kHz
        42L -> CenterFrequency._2_5kHz
        43L -> CenterFrequency._2_8kHz
        44L -> CenterFrequency._3_2kHz
        45L -> CenterFrequency._3_6kHz
        46L -> CenterFrequency._4_0kHz
        47L -> CenterFrequency._4_5kHz
        48L -> CenterFrequency._5_0kHz
        49L -> CenterFrequency._5_6kHz
        50L -> CenterFrequency._6_3kHz
        51L -> CenterFrequency._7_0kHz
        52L -> CenterFrequency._8_0kHz
        53L -> CenterFrequency._9_0kHz
        54L -> CenterFrequency._10kHz
        55L -> CenterFrequency._11kHz
        56L -> CenterFrequency._12kHz
        57L -> CenterFrequency._14kHz
        // An index outside 28 to 58 gives _8_0kHz, matching index 52.
        58L -> CenterFrequency._16kHz
        else -> CenterFrequency._8_0kHz
    }


/**
 * Routes the index to the table for the given band; for example, Band5 with index 20 is out of
 * range there and yields _8_0kHz, while Band1 with index 20 yields _200Hz.
 */
fun CenterFrequency.Companion.frequencyForBand(
    meqBand: EqBand,
    activeFrequency: Long,
): CenterFrequency {
    // This when has no else branch, so EqBand must have exactly these five cases, and adding a
    // band stops compilation until it gets its own table here.
    return when (meqBand) {
        EqBand.Band1 -> frequencyForBand1(activeFrequency)
        EqBand.Band2 -> frequencyForBand2(activeFrequency)
        EqBand.Band3 -> frequencyForBand3(activeFrequency)
        EqBand.Band4 -> frequencyForBand4(activeFrequency)
        EqBand.Band5 -> frequencyForBand5(activeFrequency)
    }
}
