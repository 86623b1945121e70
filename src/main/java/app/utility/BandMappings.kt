/*
 * Maps each EqBand value to the SPAction or ActionType that is sent for that band, and to the
 * label text shown beside its controls. Each property is a plain when over the band, so they share
 * no state and can be read in any order. Every when lists Band1 to Band5 with no else branch, so
 * adding a band will not compile until each mapping gets an entry.
 */
package app.utility

import app.action2.ActionType
import app.action2.ActionType.*
import app.action2.SPAction
import app.entity.EqBand
import app.entity.EqBand.*

val EqBand.bandFrequencyAction: SPAction
    get() = when (this) {
        Band1 -> SPAction(SelectMastereqBand1)
        Band2 -> SPAction(SelectMastereqBand2)
        Band3 -> SPAction(SelectMastereqBand3)
        Band4 -> SPAction(SelectMastereqBand4)
        Band5 -> SPAction(SelectMastereqBand5)
    }
/**
 * Maps a band to the action that displays its frequency picker, not to an action that sets a
 * frequency value.
 */
val EqBand.bandFrequencyResetAction: SPAction
    get() = when (this) {
        Band1 -> SPAction(DisplayMastereqFrequencyPickerBand1)
        Band2 -> SPAction(DisplayMastereqFrequencyPickerBand2)
        Band3 -> SPAction(DisplayMastereqFrequencyPickerBand3)
        Band4 -> SPAction(DisplayMastereqFrequencyPickerBand4)
        Band5 -> SPAction(DisplayMastereqFrequencyPickerBand5)
    }

val EqBand.bandFrequencyType: ActionType
    get() = when (this) {
        Band1 -> SetMastereqFrequencyBand1Drag
        Band2 -> SetMastereqFrequencyBand2Drag
        Band3 -> SetMastereqFrequencyBand3Drag
        Band4 -> SetMastereqFrequencyBand4Drag
        Band5 -> SetMastereqFrequencyBand5Drag
    }

/**
 * Returns the SetMastereqFrequency type for the band; the SetMastereqGain types are returned by
 * bandQType below.
 */
val EqBand.bandGainType: ActionType
    get() = when (this) {
        Band1 -> SetMastereqFrequencyBand1
        Band2 -> SetMastereqFrequencyBand2
        Band3 -> SetMastereqFrequencyBand3
        Band4 -> SetMastereqFrequencyBand4
        Band5 -> SetMastereqFrequencyBand5
    }

val EqBand.bandQType: ActionType
    get() = when (this) {
        Band1 -> SetMastereqGainBand1
        Band2 -> SetMastereqGainBand2
        Band3 -> SetMastereqGainBand3
        Band4 -> SetMastereqGainBand4
        Band5 -> SetMastereqGainBand5
    }

val EqBand.bandGainAction: SPAction
    get() = when (this) {
        Band1 -> SPAction(SetDefaultMastereqGainBand1)
        Band2 -> SPAction(SetDefaultMastereqGainBand2)
        Band3 -> SPAction(SetDefaultMastereqGainBand3)
        Band4 -> SPAction(SetDefaultMastereqGainBand4)
        Band5 -> SPAction(SetDefaultMastereqGainBand5)
    }
/**
 * Only Band1 yields a non-empty label here and in the two label properties below; the other four
 * bands return an empty string.
 */
val EqBand.bandFrequencyLabel: String
    get() = when (this) {
        Band1 -> "Freq"
        Band2 -> ""
        Band3 -> ""
        Band4 -> ""
        Band5 -> ""
    }

val EqBand.bandGainLabel: String
    get() = when (this) {
        Band1 -> "Gain"
        Band2 -> ""
        Band3 -> ""
        Band4 -> ""
        Band5 -> ""
    }
val EqBand.bandQLabel: String
    get() = when (this) {
        Band1 -> "Q"
        Band2 -> ""
        Band3 -> ""
        Band4 -> ""
        Band5 -> ""
    }

/**
 * Defined only for Band2, Band3 and Band4; asking for Band1 or Band5 throws AssertionError, so
 * callers must check the band first. bandMidAction below keeps the same rule.
 */
val EqBand.bandMidType: ActionType
    get() = when (this) {
        Band1, Band5 -> throw AssertionError()
        Band2 -> SetMastereqQBand2
        Band3 -> SetMastereqQBand3
        Band4 -> SetMastereqQBand4
    }

val EqBand.bandMidAction: SPAction
    get() = when (this) {
        Band1, Band5 -> throw AssertionError()
        Band2 -> SPAction(SetDefaultMastereqQBand2)
        Band3 -> SPAction(SetDefaultMastereqQBand3)
        Band4 -> SPAction(SetDefaultMastereqQBand4)
    }
