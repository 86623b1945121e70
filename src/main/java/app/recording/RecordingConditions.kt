/*
 * Derives boolean capabilities from an AbilitySpec by combining its flag enums. The resolver and
 * flow code in this package read hasSyncFlag and isOverdubEnabled from here to decide method
 * availability and agreement.
 */
package app.recording

import app.settings7.AbilitySpec
import app.settings7.AccessLevel
import app.settings7.BankMode
import app.settings7.ChangeToggle
import app.settings7.ClockRange
import app.settings7.DitherFlag
import app.settings7.FocusFlag
import app.settings7.FooterFlag
import app.settings7.LigatureFlag
import app.settings7.LinkedFlag
import app.settings7.LinkedToggle
import app.settings7.LockToggle
import app.settings7.PauseBehavior
import app.settings7.ReverbFlag
import app.settings7.SyncFlag
import app.settings7.VibratoFlag

/**
 * True when either the sync flag or the vibrato flag is Yes; the resolver requires it before
 * offering Audio.
 */
internal val AbilitySpec.hasSyncFlag: Boolean
    get() = (syncFlag == SyncFlag.Yes || vibratoFlag == VibratoFlag.Yes)

internal val AbilitySpec.isBm64Linked: Boolean
    get() = (bankMode == BankMode.Bm64 && linked == LinkedFlag.Yes)

/**
 * Only the dither flag decides this; the resolver requires it before offering MIDI.
 */
internal val AbilitySpec.isOverdubEnabled: Boolean
    get() = ditherFlag == DitherFlag.Yes

internal val AbilitySpec.isLockedDemo: Boolean
    get() = (reverbFlag == ReverbFlag.Yes && lockToggle == LockToggle.No)

/**
 * Both fields must differ from No; No in either one makes this false.
 */
internal val AbilitySpec.hasLoopOrPreset: Boolean
    get() = (clockRange != ClockRange.No && pauseBehavior != PauseBehavior.No)

internal val AbilitySpec.isLinkedEnabled: Boolean
    get() = (linkedToggle == LinkedToggle.Yes || linked == LinkedFlag.Yes)

/**
 * True as soon as any one of the five conditions holds, so all five must be off for false.
 */
val AbilitySpec.hasPendingChanges: Boolean
    get() = (changeToggle == ChangeToggle.Yes) ||
        (accessLevel != AccessLevel.No) ||
        (footerFlag == FooterFlag.Yes) ||
        (ligatureFlag == LigatureFlag.Yes) ||
        (focusFlag == FocusFlag.Yes)

/**
 * Whether the entry's stop resets the tempo for this spec: the same check the new recording's state change makes
 * before it changes the tempo (hasLoopOrPreset).
 */
internal fun isAnalysisAvailable(spec: AbilitySpec): Boolean = spec.hasLoopOrPreset
