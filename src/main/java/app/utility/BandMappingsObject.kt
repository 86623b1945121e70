package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.entity.EqBand

/**
 * The band mappings of BandMappings.kt in the call form the master EQ screen uses
 * (UtilityMasterEqPresenter: `BandMappings.bandGainType(band)`). Its names are shifted against
 * the file's (see the file's comment): the gain knob's type is the file's bandQType (SetMastereqGain),
 * the frequency picker's the file's bandGainType (SetMastereqFrequency) and the graph's frequency
 * drag the file's bandFrequencyType (SetMastereqFrequency...Drag), as MasterEqController reads them.
 */
object BandMappings {
    fun bandFrequencyLabel(band: EqBand): String = band.bandFrequencyLabel
    fun bandFrequencyResetAction(band: EqBand): SPAction = band.bandFrequencyResetAction
    fun bandGainLabel(band: EqBand): String = band.bandGainLabel
    fun bandGainType(band: EqBand): ActionType = band.bandQType
    fun bandGainAction(band: EqBand): SPAction = band.bandGainAction
    fun bandQLabel(band: EqBand): String = band.bandQLabel
    fun bandMidType(band: EqBand): ActionType = band.bandMidType
    fun bandMidAction(band: EqBand): SPAction = band.bandMidAction
    fun bandPickerActionType(band: EqBand): ActionType = band.bandGainType
    fun bandFrequencyAction(band: EqBand): SPAction = band.bandFrequencyAction
    fun bandActionType(band: EqBand): ActionType = band.bandFrequencyType
}
