/*
 * Converts in both directions between SectionType and Maha's integer section codes using one
 * table: Intro through MainD map to 1 through 5, and Ending maps to 17.
 */
package com.dalratix.kotlinmusiccomponentlib

/**
 * Mahaの値や型から[SectionType]へのイニシャライザ。
 * Mahaの値は整数型の値を想定。
 *
 * @param mahaSectionValue Mahaのセクション値
 */
fun SectionType.Companion.fromMahaSectionValue(mahaSectionValue: Long): SectionType? =
    when (mahaSectionValue) {
        1L -> SectionType.Intro
        2L -> SectionType.MainA
        3L -> SectionType.MainB
        4L -> SectionType.MainC
        5L -> SectionType.MainD
        // Codes 6 through 16, 0 and any other unlisted value return null rather than
        // Unclassifiable.
        17L -> SectionType.Ending
        // TODO: マッピング済みの値はConstantsで明示?
        else -> null
    }

fun SectionType.toMahaSectionType(): Long =
    when (this) {
        SectionType.Intro -> 1L
        SectionType.MainA -> 2L
        SectionType.MainB -> 3L
        SectionType.MainC -> 4L
        SectionType.MainD -> 5L
        SectionType.Ending -> 17L
        // Unclassifiable has no code, so converting it throws AssertionError; callers must exclude
        // it beforehand.
        SectionType.Unclassifiable ->
            throw AssertionError("unclassifiable に対応する maha や sectionEstimator の定義値はありません")
    }
