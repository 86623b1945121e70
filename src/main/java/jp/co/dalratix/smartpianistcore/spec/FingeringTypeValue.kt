/*
 * Fingering modes with raw numbers 0–7, each matching the entry's ordinal position.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class FingeringTypeValue(val rawValue: Int) {
    SingleFinger(0),
    MultiFinger(1),
    Fingered(2),
    FingeredOnBase(3),
    FullKeyboard(4),
    AIFingerd(5),
    AIFullKeyboard(6),
    FingeredForUpper(7),
}
