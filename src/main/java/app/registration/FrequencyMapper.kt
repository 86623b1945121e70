/*
 * Converts equalizer band values between the EqFrequency model type and the CenterFrequency entity
 * type, one band at a time. The bands are the 55 fixed centre frequencies from 32 Hz to 16 kHz,
 * and the two `when` tables mirror each other pair for pair. Going from model to entity is a
 * companion extension that takes the value as an argument. Going back is an instance extension,
 * and FrequencyMapper wraps it for callers that pass the value in. For each of the 55 entity
 * values c, CenterFrequency.toFrequencyEnum(c.toFrequencyModel()) gives c back. The model side
 * also has an Unrecognized case, and it has no entity counterpart.
 */
package app.registration

import app.entity.CenterFrequency
import app.model3.EqFrequency

/**
 * Declared on CenterFrequency.Companion, so callers write CenterFrequency.toFrequencyEnum(x) with
 * no entity instance in hand. For example, EqFrequency.Hz125 returns CenterFrequency._125Hz.
 */
fun CenterFrequency.Companion.toFrequencyEnum(frequency: EqFrequency): CenterFrequency {
    // The `when` is used as an expression with no else, so the compiler requires every EqFrequency
    // case to be covered. Adding a band to EqFrequency breaks the build until a branch is added
    // here. Unrecognized is matched by type with `is`, and it throws AssertionError rather than
    // returning a band, so callers must not pass it.
    return when (frequency) {
        EqFrequency.Hz32 -> CenterFrequency._32Hz
        EqFrequency.Hz36 -> CenterFrequency._36Hz
        EqFrequency.Hz40 -> CenterFrequency._40Hz
        EqFrequency.Hz45 -> CenterFrequency._45Hz
        EqFrequency.Hz50 -> CenterFrequency._50Hz
        EqFrequency.Hz56 -> CenterFrequency._56Hz
        EqFrequency.Hz63 -> CenterFrequency._63Hz
        EqFrequency.Hz70 -> CenterFrequency._70Hz
        EqFrequency.Hz80 -> CenterFrequency._80Hz
        EqFrequency.Hz90 -> CenterFrequency._90Hz
        EqFrequency.Hz100 -> CenterFrequency._100Hz
        EqFrequency.Hz110 -> CenterFrequency._110Hz
        EqFrequency.Hz125 -> CenterFrequency._125Hz
        EqFrequency.Hz140 -> CenterFrequency._140Hz
        EqFrequency.Hz160 -> CenterFrequency._160Hz
        EqFrequency.Hz180 -> CenterFrequency._180Hz
        EqFrequency.Hz200 -> CenterFrequency._200Hz
        EqFrequency.Hz225 -> CenterFrequency._225Hz
        EqFrequency.Hz250 -> CenterFrequency._250Hz
        EqFrequency.Hz280 -> CenterFrequency._280Hz
        EqFrequency.Hz315 -> CenterFrequency._315Hz
        EqFrequency.Hz355 -> CenterFrequency._355Hz
        EqFrequency.Hz400 -> CenterFrequency._400Hz
        EqFrequency.Hz450 -> CenterFrequency._450Hz
        EqFrequency.Hz500 -> CenterFrequency._500Hz
        EqFrequency.Hz560 -> CenterFrequency._560Hz
        EqFrequency.Hz630 -> CenterFrequency._630Hz
        EqFrequency.Hz700 -> CenterFrequency._700Hz
        EqFrequency.Hz800 -> CenterFrequency._800Hz
        EqFrequency.Hz900 -> CenterFrequency._900Hz
        // From 1 kHz the naming changes: the model writes the decimal as "Point" and the entity
        // writes it as an underscore. For example, Khz2Point5 pairs with _2_5kHz, which is 2.5
        // kHz.
        EqFrequency.Khz1Point0 -> CenterFrequency._1_0kHz
        EqFrequency.Khz1Point1 -> CenterFrequency._1_1kHz
        EqFrequency.Khz1Point2 -> CenterFrequency._1_2kHz
        EqFrequency.Khz1Point4 -> CenterFrequency._1_4kHz
        EqFrequency.Khz1Point6 -> CenterFrequency._1_6kHz
        EqFrequency.Khz1Point8 -> CenterFrequency._1_8kHz
        EqFrequency.Khz2Point0 -> CenterFrequency._2_0kHz
        EqFrequency.Khz2Point2 -> CenterFrequency._2_2kHz
        EqFrequency.Khz2Point5 -> CenterFrequency._2_5kHz
        EqFrequency.Khz2Point8 -> CenterFrequency._2_8kHz
        EqFrequency.Khz3Point2 -> CenterFrequency._3_2kHz
        EqFrequency.Khz3Point6 -> CenterFrequency._3_6kHz
        EqFrequency.Khz4Point0 -> CenterFrequency._4_0kHz
        EqFrequency.Khz4Point5 -> CenterFrequency._4_5kHz
        EqFrequency.Khz5Point0 -> CenterFrequency._5_0kHz
        EqFrequency.Khz5Point6 -> CenterFrequency._5_6kHz
        EqFrequency.Khz6Point3 -> CenterFrequency._6_3kHz
        EqFrequency.Khz7Point0 -> CenterFrequency._7_0kHz
        EqFrequency.Khz8Point0 -> CenterFrequency._8_0kHz
        EqFrequency.Khz9Point0 -> CenterFrequency._9_0kHz
        // From 10 kHz upward both sides drop the decimal part, so Khz10 pairs with _10kHz and
        // Khz16 pairs with _16kHz.
        EqFrequency.Khz10 -> CenterFrequency._10kHz
        EqFrequency.Khz11 -> CenterFrequency._11kHz
        EqFrequency.Khz12 -> CenterFrequency._12kHz
        EqFrequency.Khz14 -> CenterFrequency._14kHz
        EqFrequency.Khz16 -> CenterFrequency._16kHz
        is EqFrequency.Unrecognized -> throw AssertionError()
    }
}

/**
 * This is the reverse of toFrequencyEnum, with the pairs listed in the same ascending order. There
 * is no failure branch because every entity value has a model counterpart. The `when` has no else,
 * so a new CenterFrequency constant will not compile until it is mapped here, and it then needs a
 * matching branch in toFrequencyEnum to keep round trips exact.
 */
fun CenterFrequency.toFrequencyModel(): EqFrequency {
    return when (this) {
        CenterFrequency._32Hz -> EqFrequency.Hz32
        CenterFrequency._36Hz -> EqFrequency.Hz36
        CenterFrequency._40Hz -> EqFrequency.Hz40
        CenterFrequency._45Hz -> EqFrequency.Hz45
        CenterFrequency._50Hz -> EqFrequency.Hz50
        CenterFrequency._56Hz -> EqFrequency.Hz56
        CenterFrequency._63Hz -> EqFrequency.Hz63
        CenterFrequency._70Hz -> EqFrequency.Hz70
        CenterFrequency._80Hz -> EqFrequency.Hz80
        CenterFrequency._90Hz -> EqFrequency.Hz90
        CenterFrequency._100Hz -> EqFrequency.Hz100
        CenterFrequency._110Hz -> EqFrequency.Hz110
        CenterFrequency._125Hz -> EqFrequency.Hz125
        CenterFrequency._140Hz -> EqFrequency.Hz140
        CenterFrequency._160Hz -> EqFrequency.Hz160
        CenterFrequency._180Hz -> EqFrequency.Hz180
        CenterFrequency._200Hz -> EqFrequency.Hz200
        CenterFrequency._225Hz -> EqFrequency.Hz225
        CenterFrequency._250Hz -> EqFrequency.Hz250
        CenterFrequency._280Hz -> EqFrequency.Hz280
        CenterFrequency._315Hz -> EqFrequency.Hz315
        CenterFrequency._355Hz -> EqFrequency.Hz355
        CenterFrequency._400Hz -> EqFrequency.Hz400
        CenterFrequency._450Hz -> EqFrequency.Hz450
        CenterFrequency._500Hz -> EqFrequency.Hz500
        CenterFrequency._560Hz -> EqFrequency.Hz560
        CenterFrequency._630Hz -> EqFrequency.Hz630
        CenterFrequency._700Hz -> EqFrequency.Hz700
        CenterFrequency._800Hz -> EqFrequency.Hz800
        CenterFrequency._900Hz -> EqFrequency.Hz900
        CenterFrequency._1_0kHz -> EqFrequency.Khz1Point0
        CenterFrequency._1_1kHz -> EqFrequency.Khz1Point1
        CenterFrequency._1_2kHz -> EqFrequency.Khz1Point2
        CenterFrequency._1_4kHz -> EqFrequency.Khz1Point4
        CenterFrequency._1_6kHz -> EqFrequency.Khz1Point6
        CenterFrequency._1_8kHz -> EqFrequency.Khz1Point8
        CenterFrequency._2_0kHz -> EqFrequency.Khz2Point0
        CenterFrequency._2_2kHz -> EqFrequency.Khz2Point2
        CenterFrequency._2_5kHz -> EqFrequency.Khz2Point5
        CenterFrequency._2_8kHz -> EqFrequency.Khz2Point8
        CenterFrequency._3_2kHz -> EqFrequency.Khz3Point2
        CenterFrequency._3_6kHz -> EqFrequency.Khz3Point6
        CenterFrequency._4_0kHz -> EqFrequency.Khz4Point0
        CenterFrequency._4_5kHz -> EqFrequency.Khz4Point5
        CenterFrequency._5_0kHz -> EqFrequency.Khz5Point0
        CenterFrequency._5_6kHz -> EqFrequency.Khz5Point6
        CenterFrequency._6_3kHz -> EqFrequency.Khz6Point3
        CenterFrequency._7_0kHz -> EqFrequency.Khz7Point0
        CenterFrequency._8_0kHz -> EqFrequency.Khz8Point0
        CenterFrequency._9_0kHz -> EqFrequency.Khz9Point0
        CenterFrequency._10kHz -> EqFrequency.Khz10
        CenterFrequency._11kHz -> EqFrequency.Khz11
        CenterFrequency._12kHz -> EqFrequency.Khz12
        CenterFrequency._14kHz -> EqFrequency.Khz14
        CenterFrequency._16kHz -> EqFrequency.Khz16
    }
}

/**
 * The same mapping for callers that hand the value in as an argument.
 */
object FrequencyMapper {
    /**
     * Delegates to the extension, so both entry points always give the same result.
     */
    fun toFrequencyModel(frequency: CenterFrequency): EqFrequency = frequency.toFrequencyModel()
}
