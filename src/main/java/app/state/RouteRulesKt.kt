/*
 * Works out where a screen mode sits in the app's navigation path and tests modes against fixed
 * sets. pathTo builds the flat chain of modes from a root to a target. Most modes use fixed parent
 * links, but modal modes use the current AppModePath: the mode is appended to it, or the path is
 * cut back to an earlier copy of the mode. splitSegments folds that chain into groups, opening a
 * new group at each isSplit mode, and rebuilds an AppModePath through fromStepLists. The other
 * members read paths (flattening, first and last step, root checks) or test set membership, and
 * the @JvmName functions give the same extensions plain-parameter forms under their own JVM names.
 */
@file:JvmName("RouteRulesKt")

package app.state

import app.model3.AppMode
import app.model3.AppModeGroup
import app.model3.AppModePath

/**
 * True when mode appears in any group of the path, at any position in that group; a path with no
 * groups gives false.
 */
fun AppModePath.hasStepInSegment(mode: AppMode): Boolean = groups.any { it.modes.contains(mode) }

/**
 * Same check with the path as an ordinary parameter. The extension above already compiles to a
 * static method taking (AppModePath, AppMode), so without a distinct JVM name the two would clash
 * in the file class.
 */
@JvmName("pathHasStepInSegment")
fun hasStepInSegment(path: AppModePath, mode: AppMode): Boolean = path.hasStepInSegment(mode)

/**
 * Wraps each inner list as one AppModeGroup and keeps both the group order and the mode order;
 * splitSegments uses it to turn its folded lists back into a path.
 */
fun AppModePath.Companion.fromStepLists(modes: List<List<AppMode>>): AppModePath = AppModePath(modes.map { AppModeGroup(it) })

/**
 * Concatenates the groups in order and drops the group boundaries. The modal cases in pathTo cut
 * back or extend this flat list, and splitSegments regroups it afterwards.
 */
fun AppModePath.flattenSteps(): List<AppMode> = groups.flatMap { it.modes }

/**
 * True if at least one mode is SongSelectSearch, the single mode isMarker accepts; false for an
 * empty list.
 */
fun List<AppMode>.anyIsMarker(): Boolean = any { it.isMarker }

/**
 * True if at least one mode is SongSelectMenu, SongSelectDetail or SongSelectMusicLibrary; false
 * for an empty list.
 */
fun List<AppMode>.anyIsFlagged(): Boolean = any { it.isFlagged }

// The three above in the call form the song select from the instrument uses (MidiSongSelector)
@JvmName("flattenStepsOf")
fun flattenSteps(path: AppModePath): List<AppMode> = path.flattenSteps()

/**
 * Plain-parameter form; the JVM name keeps it apart from the extension, which compiles to the same
 * static signature.
 */
@JvmName("anyIsMarkerIn")
fun anyIsMarker(modes: List<AppMode>): Boolean = modes.anyIsMarker()

/**
 * Same pattern as anyIsMarkerIn, for the flagged set.
 */
@JvmName("anyIsFlaggedIn")
fun anyIsFlagged(modes: List<AppMode>): Boolean = modes.anyIsFlagged()

/**
 * Membership in the piano setting screens, each of which pathTo places directly under
 * PianoSettingMenu. The trailing false doesn't change the result; it lets every listed mode end
 * with ||.
 */
val AppMode.isNotStop: Boolean
    get() = this == AppMode.PianoSettingLidPosition ||
            this == AppMode.PianoSettingBrightness ||
            this == AppMode.PianoSettingTouchCurve ||
            this == AppMode.PianoSettingEnvironment ||
            this == AppMode.PianoSettingMasterTune ||
            this == AppMode.PianoSettingVrm ||
            this == AppMode.PianoSettingDamperResonance ||
            this == AppMode.PianoSettingDamperResonanceOnOff ||
            this == AppMode.PianoSettingDamperNoise ||
            this == AppMode.PianoSettingStringResonance ||
            this == AppMode.PianoSettingAliquotResonance ||
            this == AppMode.PianoSettingBodyResonance ||
            this == AppMode.PianoSettingGrandExpressionModeling ||
            this == AppMode.PianoSettingKeyOffSampling ||
            this == AppMode.PianoSettingHalfPedalPoint ||
            this == AppMode.PianoSettingEachKeySetting ||
            false

/**
 * True for eight song setting screens, each placed by pathTo directly under SongSettingMenu;
 * deeper screens such as SongSettingArrangementStyle give false.
 */
val AppMode.isNotHold: Boolean
    get() = this == AppMode.SongSettingArrangement ||
            this == AppMode.SongSettingPlayback ||
            this == AppMode.SongSettingScore ||
            this == AppMode.SongSettingChord ||
            this == AppMode.SongSettingLyric ||
            this == AppMode.SongSettingMixer ||
            this == AppMode.SongSettingAudioEdit ||
            this == AppMode.SongSettingMidiEdit ||
            false

/**
 * True for the three style setting screens that pathTo places directly under StyleSettingMenu;
 * their own sub-screens, for example StyleSettingStyleDynamicsControl, give false.
 */
val AppMode.isRelease: Boolean
    get() = this == AppMode.StyleSettingFingering ||
            this == AppMode.StyleSettingStyle ||
            this == AppMode.StyleSettingMixer ||
            false

/**
 * True for the utility screens listed here, all placed by pathTo directly under UtilityMenu;
 * DataManagement also hangs off UtilityMenu but is not in this set.
 */
val AppMode.isNotFinal: Boolean
    get() = this == AppMode.UtilityTranspose ||
            this == AppMode.UtilityTuning ||
            this == AppMode.UtilityKeyboardSetting ||
            this == AppMode.UtilityPedal ||
            this == AppMode.UtilitySimplePedal ||
            this == AppMode.UtilityMic ||
            this == AppMode.UtilityMasterEq ||
            this == AppMode.UtilitySound ||
            this == AppMode.UtilitySystem ||
            false

/**
 * True for the three voice setting screens under VoiceSettingMenu; VoiceSettingReverbType, one
 * level deeper, gives false.
 */
val AppMode.isNotClose: Boolean
    get() = this == AppMode.VoiceSettingOctave ||
            this == AppMode.VoiceSettingMixer ||
            this == AppMode.VoiceSettingReverb ||
            false

/**
 * Reads the last mode of the last group; on a path with no groups, or with an empty last group,
 * last() throws NoSuchElementException.
 */
val AppModePath.lastStep: AppMode get() = groups.last().modes.last()

/**
 * The three firmware update steps, which pathTo chains as UtilitySystemFirmwareUpdate, then its
 * Confirm, then its Execution.
 */
val AppMode.isNotEnd: Boolean
    get() = this == AppMode.UtilitySystemFirmwareUpdateConfirm ||
            this == AppMode.UtilitySystemFirmwareUpdate ||
            this == AppMode.UtilitySystemFirmwareUpdateExecution ||
            false

// Modes that start a new group when a path is split into segments
val AppMode.isSplit: Boolean
    get() = this == AppMode.PianoMain ||
            this == AppMode.PianoMainInformation ||
            this == AppMode.PianoSettingMenu ||
            this == AppMode.PianoSettingEachKeySettingSelectNoteKeyboardConfirm ||
            this == AppMode.PianoSettingEachKeySettingResetConfirm ||

            this == AppMode.UtilityMenu ||
            this == AppMode.UtilityScaleTypeInformation ||
            this == AppMode.UtilityMicSettingInformation ||
            this == AppMode.UtilityMicTypeInformation ||
            this == AppMode.UtilityMicInformation ||
            this == AppMode.UtilityPedalRightAssignInformation ||
            this == AppMode.UtilityPedalCenterAssignInformation ||
            this == AppMode.UtilityPedalLeftAssignInformation ||
            this == AppMode.UtilityPedalAuxAssignInformation ||
            this == AppMode.UtilityMasterEqSaveLoad ||
            this == AppMode.UtilityMasterEqSaveLoadInput ||
            this == AppMode.UtilityMasterEqDeleteConfirm ||
            this == AppMode.UtilityMasterEqSaveLoadInformation ||
            this == AppMode.UtilityMasterEqEditInput ||
            this == AppMode.UtilitySystemFirmwareUpdate ||
            this == AppMode.UtilitySystemOpenSourceLicense ||
            this == AppMode.UtilitySystemFirmwareUpdateEula ||
            this == AppMode.UtilitySystemFactoryReset ||
            this == AppMode.UtilitySystemBackup ||
            this == AppMode.UtilitySystemRestore ||

            this == AppMode.VoiceMain ||
            this == AppMode.VoiceSelectItemInformationOnSearch ||
            this == AppMode.VoiceMainInformation ||
            this == AppMode.VoiceSelectMenu ||
            this == AppMode.VoiceSelectItemInformation ||
            this == AppMode.VoiceSelectSearch ||
            this == AppMode.VoiceSettingMenu ||

            this == AppMode.SongMain ||
            this == AppMode.SongMainInformation ||
            this == AppMode.SongSelectMenu ||
            this == AppMode.SongSelectSearch ||
            this == AppMode.SongSelectUserSongDeleteConfirm ||
            this == AppMode.SongSelectUserSongOverwriteConfirm ||
            this == AppMode.SongSelectUserSongEdit ||
            this == AppMode.SongSettingMenu ||
            this == AppMode.SongSettingMidiEditOverwrite ||
            this == AppMode.SongSettingMidiEditConfirm ||
            this == AppMode.SongSettingAudioEditTrim ||
            this == AppMode.SongSettingAudioEditOverwrite ||
            this == AppMode.SongSelectBralaNoAuthentication ||

            this == AppMode.StyleMain ||
            this == AppMode.StyleMainInformation ||
            this == AppMode.StyleSettingMenu ||
            this == AppMode.StyleSettingFingeringKeyboardDialog ||
            this == AppMode.StyleSelectMenu ||
            this == AppMode.StyleSelectSearch ||
            this == AppMode.StyleSelectItemInformation ||
            this == AppMode.StyleSelectItemInformationOnSearch ||

            this == AppMode.ConnectionMain ||
            this == AppMode.ConnectionDetail ||
            this == AppMode.Dialog4 ||
            this == AppMode.ConnectionLink ||
            this == AppMode.SyncReconnectConfirm ||
            this == AppMode.DemoMain ||
            this == AppMode.DemoPlayer ||
            this == AppMode.DemoSetting ||
            this == AppMode.RecordMain ||
            this == AppMode.RecordPreview ||
            this == AppMode.RecordOverwrite ||

            this == AppMode.RecordSave ||
            this == AppMode.RecordSaveConfirm ||
            this == AppMode.RecordSaveAudio ||
            this == AppMode.RecordSaveMidi ||
            this == AppMode.RecordSaveName ||
            this == AppMode.StyleHome ||
            this == AppMode.PianoGuide ||
            this == AppMode.DemoTutorial ||
            this == AppMode.PianoHelp ||
            this == AppMode.AppInformation ||
            this == AppMode.DataTransfer ||

            false

/**
 * Matches a single mode and backs anyIsMarker. SongSelectSearch is also a split mode and one of
 * the modal cases in pathTo.
 */
val  AppMode.isMarker: Boolean
    get() = this == AppMode.SongSelectSearch

/**
 * The song menu plus the two screens pathTo places under it. SongSelectSearch is built on the
 * current path instead and is not included.
 */
val AppMode.isFlagged: Boolean
    get() = this == AppMode.SongSelectMenu ||
            this == AppMode.SongSelectDetail ||
            this == AppMode.SongSelectMusicLibrary ||
            false

// Splits the path leading to this mode into groups, each starting at a split mode
fun AppMode.splitSegments(currentPath: AppModePath) =
        currentPath.pathTo(this)
                .fold(listOf<List<AppMode>>() to null as List<AppMode>?) { (res, curr), mode ->
                    if (mode.isSplit) (res + listOfNotNull(curr) to listOf(mode)) else (res to (curr?.plus(mode)))
                }.run { (second?.let { first + listOf(it) } ?: first) }
                .run { AppModePath.fromStepLists(this) }

// Chain of modes leading to mode; a modal mode already in the path cuts the path back to it
private infix fun AppModePath.pathTo(
        mode: AppMode
): List<AppMode> = when (mode) {
        // Roots such as PianoMain end the recursion with a one-element chain and ignore the
        // current path. Most other cases take their parent's chain and append the mode, so the
        // result runs from a root to the target. For example, PianoSettingMenu gives [PianoMain,
        // PianoSettingMenu], so PianoSettingLidPosition gives [PianoMain, PianoSettingMenu,
        // PianoSettingLidPosition], whatever the current path holds.
        AppMode.PianoMain -> {
                listOf(mode)
        }
        AppMode.PianoMainInformation -> {
                pathTo(AppMode.PianoMain) + listOf(mode)
        }
        AppMode.PianoSettingMenu -> {
                pathTo(AppMode.PianoMain) + listOf(mode)
        }
        AppMode.PianoSettingLidPosition -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingBrightness -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingTouchCurve -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingEnvironment -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingMasterTune -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingVrm -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingDamperResonance -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingDamperResonanceOnOff -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingDamperNoise -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingStringResonance -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingAliquotResonance -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingBodyResonance -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingGrandExpressionModeling -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingKeyOffSampling -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        AppMode.PianoSettingHalfPedalPoint -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        // Not a split mode, so after splitSegments this screen shares the group that
        // PianoSettingMenu opens instead of starting its own.
        AppMode.PianoSettingEachKeySetting -> {
                pathTo(AppMode.PianoSettingMenu) + listOf(mode)
        }
        // For this mode pathTo yields [PianoMain, PianoSettingMenu, PianoSettingEachKeySetting,
        // PianoSettingEachKeySettingResetConfirm]. splitSegments opens a group at PianoMain,
        // closes it and opens another at PianoSettingMenu, adds EachKeySetting to that group, then
        // opens a third at the confirm. The result is [[PianoMain], [PianoSettingMenu,
        // PianoSettingEachKeySetting], [PianoSettingEachKeySettingResetConfirm]].
        AppMode.PianoSettingEachKeySettingResetConfirm -> {
                pathTo(AppMode.PianoSettingEachKeySetting) + listOf(mode)
        }
        // Same parent as the reset confirm, and also a split mode, so it likewise ends up in a
        // group of its own.
        AppMode.PianoSettingEachKeySettingSelectNoteKeyboardConfirm -> {
                pathTo(AppMode.PianoSettingEachKeySetting) + listOf(mode)
        }

        is AppMode.Unrecognized -> {
                // An Unrecognized target throws AssertionError. No chain case here recurses into
                // it, so this branch runs only when such a mode is passed in directly.
                throw AssertionError()
        }
        AppMode.Dialog1, AppMode.Dialog2, AppMode.Dialog3, AppMode.Dialog4, AppMode.Dialog5,
        AppMode.Dialog6, AppMode.Dialog7, AppMode.Dialog8, AppMode.Dialog9, AppMode.Dialog10,
        AppMode.Dialog11, AppMode.Dialog12, AppMode.Dialog13, AppMode.Dialog14, AppMode.Dialog15,
        AppMode.Dialog16, AppMode.Dialog17, AppMode.Dialog18, AppMode.Dialog19, AppMode.Dialog20,
        AppMode.Dialog21, AppMode.Dialog22, AppMode.Dialog23, AppMode.Dialog24, AppMode.Dialog25,
        AppMode.Dialog26, AppMode.Dialog27, AppMode.Dialog28, AppMode.Dialog29, AppMode.Dialog30,
        AppMode.Dialog31, AppMode.Dialog32, AppMode.Dialog33, AppMode.Dialog34, AppMode.Dialog35,
        AppMode.Dialog36, AppMode.Dialog37, AppMode.Dialog38, AppMode.Dialog39, AppMode.Dialog40,
        AppMode.Dialog41, AppMode.Dialog42, AppMode.Dialog43, AppMode.Dialog44, AppMode.Dialog45,
        AppMode.Dialog46, AppMode.ConnectionSetting,
        AppMode.AppInformation, AppMode.AppNotice, AppMode.PianoHelp, AppMode.DataTransfer,
        AppMode.RecordCancel, AppMode.RecordDelete, AppMode.RecordMain, AppMode.RecordMetronome,
        AppMode.RecordOverwrite, AppMode.RecordPreview, AppMode.RecordSave -> {
                // These modes open on top of the current path. If the mode is already somewhere in
                // the path, the flat path is cut back to it, which drops the screens opened after
                // it; otherwise it is appended. Example: from [[SongMain], [RecordMain],
                // [RecordPreview]], a move to RecordMain gives [SongMain, RecordMain], while a
                // move to Dialog1 gives [SongMain, RecordMain, RecordPreview, Dialog1].
                if(hasStepInSegment(mode)) {
                        // takeThrough stops at the first occurrence, so if the path holds the mode
                        // twice the earlier copy wins.
                        flattenSteps().takeThrough(mode)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }

        // Root of the style chains; like the other roots it discards the current path, so nothing
        // opened earlier survives in the result.
        AppMode.StyleMain -> {
                listOf(mode)
        }
        AppMode.StyleMainInformation -> {
                pathTo(AppMode.StyleMain) + listOf(mode)
        }
        AppMode.StyleSelectMenu -> {
                pathTo(AppMode.StyleMain) + listOf(mode)
        }
        AppMode.StyleSelectDetail -> {
                // Style detail has two possible parents. If the current path already holds
                // SongSettingArrangementStyle, the result is [SongMain, SongSettingMenu,
                // SongSettingArrangement, SongSettingArrangementStyle, StyleSelectDetail], rebuilt
                // from the song root. Otherwise it is [StyleMain, StyleSelectMenu,
                // StyleSelectDetail].
                if(hasStepInSegment(AppMode.SongSettingArrangementStyle)) {
                        pathTo(AppMode.SongSettingArrangementStyle) + listOf(mode)
                } else {
                        pathTo(AppMode.StyleSelectMenu) + listOf(mode)
                }
        }
        AppMode.StyleSelectSearch -> {
                // Search is modal: the chain is the current path, either cut back to an earlier
                // StyleSelectSearch or extended with one.
                if(hasStepInSegment(AppMode.StyleSelectSearch)) {
                        flattenSteps().takeThrough(AppMode.StyleSelectSearch)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }
        AppMode.StyleSelectItemInformation -> {
                pathTo(AppMode.StyleSelectDetail) + listOf(mode)
        }
        // Goes through the modal search case, so the result is the current path (cut back to or
        // extended with StyleSelectSearch) plus this mode. StyleSelectItemInformation, by
        // contrast, follows the fixed detail chain.
        AppMode.StyleSelectItemInformationOnSearch -> {
                pathTo(AppMode.StyleSelectSearch) + listOf(mode)
        }
        AppMode.StyleSettingMenu -> {
                pathTo(AppMode.StyleMain) + listOf(mode)
        }
        AppMode.StyleSettingFingering -> {
                pathTo(AppMode.StyleSettingMenu) + listOf(mode)
        }
        // Three levels below StyleMain. StyleMain, StyleSettingMenu and this dialog are split
        // modes and StyleSettingFingering is not, so the groups come out as [[StyleMain],
        // [StyleSettingMenu, StyleSettingFingering], [StyleSettingFingeringKeyboardDialog]].
        AppMode.StyleSettingFingeringKeyboardDialog -> {
                pathTo(AppMode.StyleSettingFingering) + listOf(mode)
        }
        AppMode.StyleSettingStyle -> {
                pathTo(AppMode.StyleSettingMenu) + listOf(mode)
        }
        AppMode.StyleSettingStyleDynamicsControl -> {
                pathTo(AppMode.StyleSettingStyle) + listOf(mode)
        }
        AppMode.StyleSettingMixer -> {
                pathTo(AppMode.StyleSettingMenu) + listOf(mode)
        }

        AppMode.VoiceMain -> {
                listOf(mode)
        }
        AppMode.VoiceMainInformation -> {
                pathTo(AppMode.VoiceMain) + listOf(mode)
        }
        AppMode.VoiceSelectMenu -> {
                pathTo(AppMode.VoiceMain) + listOf(mode)
        }
        // VoiceSelectDetail is not a split mode, so it joins the VoiceSelectMenu group, while
        // VoiceSelectItemInformation below starts a new group.
        AppMode.VoiceSelectDetail -> {
                pathTo(AppMode.VoiceSelectMenu) + listOf(mode)
        }
        AppMode.VoiceSelectItemInformation -> {
                pathTo(AppMode.VoiceSelectDetail) + listOf(mode)
        }
        // Built through the modal voice search case, so it rests on the current path and not on
        // VoiceMain's fixed chain.
        AppMode.VoiceSelectItemInformationOnSearch -> {
                pathTo(AppMode.VoiceSelectSearch) + listOf(mode)
        }
        AppMode.VoiceSelectSearch -> {
                if(hasStepInSegment(AppMode.VoiceSelectSearch)) {
                        flattenSteps().takeThrough(AppMode.VoiceSelectSearch)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }
        AppMode.VoiceSettingMenu -> {
                pathTo(AppMode.VoiceMain) + listOf(mode)
        }
        AppMode.VoiceSettingOctave -> {
                pathTo(AppMode.VoiceSettingMenu) + listOf(mode)
        }
        AppMode.VoiceSettingMixer -> {
                pathTo(AppMode.VoiceSettingMenu) + listOf(mode)
        }
        AppMode.VoiceSettingReverb -> {
                pathTo(AppMode.VoiceSettingMenu) + listOf(mode)
        }
        AppMode.VoiceSettingReverbType -> {
                pathTo(AppMode.VoiceSettingReverb) + listOf(mode)
        }

        AppMode.SongMain -> {
                listOf(mode)
        }
        AppMode.SongMainInformation -> {
                pathTo(AppMode.SongMain) + listOf(mode)
        }
        // Opens straight off SongMain, and since it is not a split mode it stays in SongMain's
        // group.
        AppMode.SongMainChordEditChordPicker -> {
                pathTo(AppMode.SongMain) + listOf(mode)
        }
        AppMode.SongSelectMenu -> {
                pathTo(AppMode.SongMain) + listOf(mode)
        }
        AppMode.SongSelectDetail -> {
                pathTo(AppMode.SongSelectMenu) + listOf(mode)
        }
        // Modal like the other search screens; it is also the only mode isMarker accepts.
        AppMode.SongSelectSearch -> {
                if(hasStepInSegment(AppMode.SongSelectSearch)) {
                        flattenSteps().takeThrough(AppMode.SongSelectSearch)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }
        AppMode.SongSelectMusicLibrary -> {
                pathTo(AppMode.SongSelectMenu) + listOf(mode)
        }
        AppMode.SongSelectUserSongEdit -> {
                pathTo(AppMode.SongSelectDetail) + listOf(mode)
        }
        AppMode.SongSelectUserSongOverwriteConfirm -> {
                pathTo(AppMode.SongSelectDetail) + listOf(mode)
        }
        AppMode.SongSelectUserSongImportConfirm -> {
                pathTo(AppMode.SongSelectDetail) + listOf(mode)
        }
        AppMode.SongSelectUserSongImportIgnoreSongsInformation -> {
                pathTo(AppMode.SongSelectDetail) + listOf(mode)
        }
        AppMode.SongSelectUserSongDeleteConfirm -> {
                pathTo(AppMode.SongSelectDetail) + listOf(mode)
        }
        // Modal as well, so SongSelectBralaNoInputSerialNumber below is built on the current path
        // plus this screen, not on a fixed song chain.
        AppMode.SongSelectBralaNoAuthentication -> {
                if(hasStepInSegment(AppMode.SongSelectBralaNoAuthentication)) {
                        flattenSteps().takeThrough(AppMode.SongSelectBralaNoAuthentication)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }
        AppMode.SongSelectBralaNoInputSerialNumber -> {
                pathTo(AppMode.SongSelectBralaNoAuthentication) + listOf(mode)
        }
        AppMode.SongSettingMenu -> {
                pathTo(AppMode.SongMain) + listOf(mode)
        }
        AppMode.SongSettingArrangement -> {
                pathTo(AppMode.SongSettingMenu) + listOf(mode)
        }
        AppMode.SongSettingArrangementScorePattern -> {
                pathTo(AppMode.SongSettingArrangement) + listOf(mode)
        }
        AppMode.SongSettingArrangementStyle -> {
                pathTo(AppMode.SongSettingArrangement) + listOf(mode)
        }
        AppMode.SongSettingPlayback -> {
                pathTo(AppMode.SongSettingMenu) + listOf(mode)
        }
        AppMode.SongSettingPlaybackGuideType -> {
                pathTo(AppMode.SongSettingPlayback) + listOf(mode)
        }
        AppMode.SongSettingPlaybackRightPart -> {
                pathTo(AppMode.SongSettingPlayback) + listOf(mode)
        }
        AppMode.SongSettingPlaybackLeftPart -> {
                pathTo(AppMode.SongSettingPlayback) + listOf(mode)
        }
        AppMode.SongSettingChord -> {
                pathTo(AppMode.SongSettingMenu) + listOf(mode)
        }
        AppMode.SongSettingChordSetting -> {
                pathTo(AppMode.SongSettingChord) + listOf(mode)
        }
        AppMode.SongSettingScore -> {
                pathTo(AppMode.SongSettingMenu) + listOf(mode)
        }
        AppMode.SongSettingLyric -> {
                pathTo(AppMode.SongSettingMenu) + listOf(mode)
        }
        AppMode.SongSettingLyricLanguage -> {
                pathTo(AppMode.SongSettingLyric) + listOf(mode)
        }
        AppMode.SongSettingScoreQuantize -> {
                pathTo(AppMode.SongSettingScore) + listOf(mode)
        }
        AppMode.SongSettingScoreRightPart -> {
                pathTo(AppMode.SongSettingScore) + listOf(mode)
        }
        AppMode.SongSettingScoreLeftPart -> {
                pathTo(AppMode.SongSettingScore) + listOf(mode)
        }
        AppMode.SongSettingMixer -> {
                pathTo(AppMode.SongSettingMenu) + listOf(mode)
        }
        AppMode.SongSettingMidiEdit -> {
                pathTo(AppMode.SongSettingMenu) + listOf(mode)
        }
        AppMode.SongSettingMidiEditMix -> {
                pathTo(AppMode.SongSettingMidiEdit) + listOf(mode)
        }
        AppMode.SongSettingMidiEditDelete -> {
                pathTo(AppMode.SongSettingMidiEdit) + listOf(mode)
        }
        AppMode.SongSettingMidiEditQuantize -> {
                pathTo(AppMode.SongSettingMidiEdit) + listOf(mode)
        }
        // The MIDI edit confirm and overwrite screens are modal. They join the current path
        // instead of chaining under SongSettingMidiEdit, and revisiting one cuts the path back to
        // it.
        AppMode.SongSettingMidiEditConfirm -> {
                if(hasStepInSegment(AppMode.SongSettingMidiEditConfirm)) {
                        flattenSteps().takeThrough(AppMode.SongSettingMidiEditConfirm)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }
        AppMode.SongSettingMidiEditOverwrite -> {
                if(hasStepInSegment(AppMode.SongSettingMidiEditOverwrite)) {
                        flattenSteps().takeThrough(AppMode.SongSettingMidiEditOverwrite)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }
        AppMode.SongSettingAudioEdit -> {
                pathTo(AppMode.SongSettingMenu) + listOf(mode)
        }
        AppMode.SongSettingAudioEditTrim -> {
                pathTo(AppMode.SongSettingAudioEdit) + listOf(mode)
        }
        // Goes through the trim screen, giving [SongMain, SongSettingMenu, SongSettingAudioEdit,
        // SongSettingAudioEditTrim, SongSettingAudioEditOverwrite]. That splits into [[SongMain],
        // [SongSettingMenu, SongSettingAudioEdit], [SongSettingAudioEditTrim],
        // [SongSettingAudioEditOverwrite]].
        AppMode.SongSettingAudioEditOverwrite -> {
                pathTo(AppMode.SongSettingAudioEditTrim) + listOf(mode)
        }
        AppMode.SongChordAnalysisSetting -> {
                pathTo(AppMode.SongMain) + listOf(mode)
        }
        // The three help screens share one chain shape, [SongMain, SongChordAnalysisSetting,
        // help]. Neither of the two after SongMain is a split mode, so the whole chain folds into
        // SongMain's single group.
        AppMode.SongChordAnalysisTempoHelp, AppMode.SongChordAnalysisMeterHelp, AppMode.SongChordAnalysisKeySignatureHelp -> {
                pathTo(AppMode.SongChordAnalysisSetting) + listOf(mode)
        }

        // Root of the utility chains; the current path is dropped.
        AppMode.UtilityMenu -> {
                listOf(mode)
        }
        AppMode.UtilityTuning -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilityTranspose -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilityKeyboardSetting -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilityKeyboardSettingTouchCurve -> {
                pathTo(AppMode.UtilityKeyboardSetting) + listOf(mode)
        }
        AppMode.UtilityPedal -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilityPedalRight -> {
                pathTo(AppMode.UtilityPedal) + listOf(mode)
        }
        AppMode.UtilityPedalCenter -> {
                pathTo(AppMode.UtilityPedal) + listOf(mode)
        }
        AppMode.UtilityPedalLeft -> {
                pathTo(AppMode.UtilityPedal) + listOf(mode)
        }
        AppMode.UtilityPedalAux -> {
                pathTo(AppMode.UtilityPedal) + listOf(mode)
        }
        AppMode.UtilityPedalRightAssignInformation -> {
                pathTo(AppMode.UtilityPedalRight) + listOf(mode)
        }
        AppMode.UtilityPedalAuxAssignInformation -> {
                pathTo(AppMode.UtilityPedalAux) + listOf(mode)
        }
        AppMode.UtilityPedalCenterAssignInformation -> {
                pathTo(AppMode.UtilityPedalCenter) + listOf(mode)
        }
        AppMode.UtilityPedalLeftAssignInformation -> {
                pathTo(AppMode.UtilityPedalLeft) + listOf(mode)
        }
        AppMode.UtilityPedalAuxSetting -> {
                pathTo(AppMode.UtilityPedalAux) + listOf(mode)
        }
        AppMode.UtilityPedalRightSetting -> {
                pathTo(AppMode.UtilityPedalRight) + listOf(mode)
        }
        AppMode.UtilityPedalCenterSetting -> {
                pathTo(AppMode.UtilityPedalCenter) + listOf(mode)
        }
        AppMode.UtilityPedalLeftSetting -> {
                pathTo(AppMode.UtilityPedalLeft) + listOf(mode)
        }
        // Each pedal position has its own five detail screens, built on that position's setting
        // screen. UtilityPedalRightMode, for example, gives [UtilityMenu, UtilityPedal,
        // UtilityPedalRight, UtilityPedalRightSetting, UtilityPedalRightMode].
        AppMode.UtilityPedalRightFunction, AppMode.UtilityPedalRightMode, AppMode.UtilityPedalRightPedalRange,
        AppMode.UtilityPedalRightPolarity, AppMode.UtilityPedalRightResponse -> {
                pathTo(AppMode.UtilityPedalRightSetting) + listOf(mode)
        }
        AppMode.UtilityPedalCenterFunction, AppMode.UtilityPedalCenterMode, AppMode.UtilityPedalCenterPedalRange,
        AppMode.UtilityPedalCenterPolarity, AppMode.UtilityPedalCenterResponse -> {
                pathTo(AppMode.UtilityPedalCenterSetting) + listOf(mode)
        }
        AppMode.UtilityPedalLeftFunction, AppMode.UtilityPedalLeftMode, AppMode.UtilityPedalLeftPedalRange,
        AppMode.UtilityPedalLeftPolarity, AppMode.UtilityPedalLeftResponse -> {
                pathTo(AppMode.UtilityPedalLeftSetting) + listOf(mode)
        }
        AppMode.UtilityPedalAuxFunction, AppMode.UtilityPedalAuxMode, AppMode.UtilityPedalAuxPedalRange,
        AppMode.UtilityPedalAuxPolarity, AppMode.UtilityPedalAuxResponse -> {
                pathTo(AppMode.UtilityPedalAuxSetting) + listOf(mode)
        }
        AppMode.UtilitySimplePedal -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilitySimplePedalSetting -> {
                pathTo(AppMode.UtilitySimplePedal) + listOf(mode)
        }
        AppMode.UtilityMic -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilityMicSetting -> {
                pathTo(AppMode.UtilityMic) + listOf(mode)
        }
        AppMode.UtilityMicSettingInformation -> {
                pathTo(AppMode.UtilityMicSetting) + listOf(mode)
        }
        AppMode.UtilityMicType -> {
                pathTo(AppMode.UtilityMic) + listOf(mode)
        }
        AppMode.UtilityMicTypeInformation -> {
                pathTo(AppMode.UtilityMicType) + listOf(mode)
        }
        // Hangs off UtilityMicType, the same parent as UtilityMicTypeInformation, not off
        // UtilityMicSetting.
        AppMode.UtilityMicInformation -> {
                pathTo(AppMode.UtilityMicType) + listOf(mode)
        }
        AppMode.UtilityMasterEq -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilityMasterEqSaveLoad -> {
                pathTo(AppMode.UtilityMasterEq) + listOf(mode)
        }
        // These four screens share UtilityMasterEqSaveLoad as parent. They and the parent are all
        // split modes, so after splitSegments the parent and the chosen screen each sit in a group
        // of their own.
        AppMode.UtilityMasterEqSaveLoadInput, AppMode.UtilityMasterEqSaveLoadInformation,
        AppMode.UtilityMasterEqDeleteConfirm, AppMode.UtilityMasterEqEditInput -> {
                pathTo(AppMode.UtilityMasterEqSaveLoad) + listOf(mode)
        }
        AppMode.UtilitySound -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilitySoundBrilliance -> {
                pathTo(AppMode.UtilitySound) + listOf(mode)
        }
        AppMode.UtilitySoundBrillianceUser -> {
                pathTo(AppMode.UtilitySoundBrilliance) + listOf(mode)
        }
        AppMode.UtilitySoundMasterEqType -> {
                pathTo(AppMode.UtilitySound) + listOf(mode)
        }
        AppMode.UtilitySoundMasterEqTypeUser -> {
                pathTo(AppMode.UtilitySoundMasterEqType) + listOf(mode)
        }
        AppMode.UtilitySoundVolume -> {
                pathTo(AppMode.UtilitySound) + listOf(mode)
        }
        AppMode.UtilityScaleTune -> {
                pathTo(AppMode.UtilityTuning) + listOf(mode)
        }
        AppMode.UtilityScaleType -> {
                pathTo(AppMode.UtilityTuning) + listOf(mode)
        }
        AppMode.UtilityScaleTypeInformation -> {
                pathTo(AppMode.UtilityScaleType) + listOf(mode)
        }
        AppMode.UtilitySystem -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }
        AppMode.UtilitySystemFirmwareUpdateInstruction -> {
                pathTo(AppMode.UtilitySystem) + listOf(mode)
        }
        // Modal, so the confirm and execution steps below keep whatever screens the current path
        // holds before the update screen.
        AppMode.UtilitySystemFirmwareUpdate -> {
                if(hasStepInSegment(AppMode.UtilitySystemFirmwareUpdate)) {
                        flattenSteps().takeThrough(AppMode.UtilitySystemFirmwareUpdate)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }
        AppMode.UtilitySystemFirmwareUpdateConfirm -> {
                pathTo(AppMode.UtilitySystemFirmwareUpdate) + listOf(mode)
        }
        // Execution goes through Confirm, which goes through the modal update screen. The result
        // is the current path cut back to, or extended with, UtilitySystemFirmwareUpdate, followed
        // by Confirm and then Execution.
        AppMode.UtilitySystemFirmwareUpdateExecution -> {
                pathTo(AppMode.UtilitySystemFirmwareUpdateConfirm) + listOf(mode)
        }
        // Modal like the update screen; the change log below is laid on top of whatever path it
        // yields.
        AppMode.UtilitySystemFirmwareUpdateEula -> {
                if(hasStepInSegment(AppMode.UtilitySystemFirmwareUpdateEula)) {
                        flattenSteps().takeThrough(AppMode.UtilitySystemFirmwareUpdateEula)
                } else {
                        flattenSteps() + listOf(mode)
                }
        }
        AppMode.UtilitySystemFirmwareUpdateChangeLog -> {
                pathTo(AppMode.UtilitySystemFirmwareUpdateEula) + listOf(mode)
        }
        // Six system screens share UtilitySystem as parent. OpenSourceLicense, FactoryReset,
        // Backup and Restore are split modes and open their own groups, while AutoPowerOff and
        // Privacy stay in the group that starts at UtilityMenu.
        AppMode.UtilitySystemAutoPowerOff, AppMode.UtilitySystemPrivacy, AppMode.UtilitySystemOpenSourceLicense,
        AppMode.UtilitySystemFactoryReset, AppMode.UtilitySystemBackup, AppMode.UtilitySystemRestore -> {
                pathTo(AppMode.UtilitySystem) + listOf(mode)
        }
        AppMode.DataManagement -> {
                pathTo(AppMode.UtilityMenu) + listOf(mode)
        }

        // Root of the connection chains; the current path is dropped.
        AppMode.ConnectionMain -> {
                listOf(mode)
        }
        AppMode.ConnectionDetail -> {
                pathTo(AppMode.ConnectionMain) + listOf(mode)
        }
        AppMode.ConnectionInputNetwork -> {
                pathTo(AppMode.ConnectionDetail) + listOf(mode)
        }
        AppMode.ConnectionBleDialog -> {
                pathTo(AppMode.ConnectionDetail) + listOf(mode)
        }
        // ConnectionSetting is one of the modal modes, so this screen and the link and guide
        // screens below are laid on the current path rather than on ConnectionMain's chain.
        AppMode.ConnectionSettingInformation -> {
                pathTo(AppMode.ConnectionSetting) + listOf(mode)
        }
        AppMode.ConnectionLink -> {
                pathTo(AppMode.ConnectionSetting) + listOf(mode)
        }
        AppMode.ConnectionLinkInformation -> {
                pathTo(AppMode.ConnectionLink) + listOf(mode)
        }
        AppMode.ConnectionLinkDetail -> {
                pathTo(AppMode.ConnectionLink) + listOf(mode)
        }
        AppMode.ConnectionGuide -> {
                pathTo(AppMode.ConnectionSetting) + listOf(mode)
        }

        // RecordSave is modal, so the four save screens follow the current path, cut back to or
        // extended with RecordSave.
        AppMode.RecordSaveConfirm, AppMode.RecordSaveAudio, AppMode.RecordSaveName, AppMode.RecordSaveMidi -> {
                pathTo(AppMode.RecordSave) + listOf(mode)
        }

        AppMode.DemoMain -> {
                listOf(mode)
        }
        AppMode.DemoPlayer -> {
                pathTo(AppMode.DemoMain) + listOf(mode)
        }
        AppMode.DemoSetting -> {
                pathTo(AppMode.DemoMain) + listOf(mode)
        }
        AppMode.DemoSettingDetail -> {
                pathTo(AppMode.DemoSetting) + listOf(mode)
        }

        // Appended with no check for an earlier copy, so unlike the modal cases, entering it twice
        // leaves it in the path twice.
        AppMode.SyncReconnectConfirm -> {
                flattenSteps() + listOf(mode)
        }

        // PianoGuide is a split mode while PianoGuideDetail and its information screen are not, so
        // those two join PianoGuide's group.
        AppMode.PianoGuide -> {
                pathTo(AppMode.PianoMain) + listOf(mode)
        }
        AppMode.PianoGuideDetail -> {
                pathTo(AppMode.PianoGuide) + listOf(mode)
        }
        AppMode.PianoGuideDetailInformation -> {
                pathTo(AppMode.PianoGuideDetail) + listOf(mode)
        }

        // These are roots like the ones above. PianoHome and RalreRix are not split modes, and
        // splitSegments drops every mode seen before the first split mode, so a path of only
        // PianoHome splits into no groups at all.
        AppMode.PianoHome, AppMode.StyleHome, AppMode.DemoTutorial, AppMode.RalreRix -> {
                listOf(mode)
        }
        // DemoTutorial is a split mode and neither of its sub-screens is, so splitting gives one
        // group, [DemoTutorial, sub-screen].
        AppMode.DemoTutorialDetail -> {
                pathTo(AppMode.DemoTutorial) + listOf(mode)
        }
        AppMode.DemoTutorialInformation -> {
                pathTo(AppMode.DemoTutorial) + listOf(mode)
        }

        // The modes that the chains above don't name: the other main screens are roots, and the
        // rest open on top of the current path, like SyncReconnectConfirm.
        AppMode.MetronomeMain, AppMode.BalanceMain, AppMode.RegistrationMain, AppMode.ControlCenter -> {
                // None of these four roots is a split mode either, so splitSegments on any of them
                // alone returns a path with no groups. topMode or lastStep on such a path would
                // throw.
                listOf(mode)
        }
        else -> {
                // Any mode not matched above is laid on top of the current flattened path, with no
                // cut-back, just like SyncReconnectConfirm.
                flattenSteps() + listOf(mode)
        }
}

/**
 * Keeps the list up to and including the first occurrence of after, or returns it unchanged when
 * after is absent. Example: [SongMain, SongSelectSearch,
 * SongSelectDetail].takeThrough(SongSelectSearch) gives [SongMain, SongSelectSearch].
 */
fun List<AppMode>.takeThrough(after: AppMode) = if (contains(after).not()) this else take((indexOf(after).takeIf { it != -1 } ?: throw AssertionError()) + 1)

/**
 * The mode at the root of the path: the first step of its first group.
 */
val AppModePath.topMode: AppMode get() = groups.first().modes.first()

/**
 * The mode on top of the path: the last step of its last group.
 */
fun AppModePath.lastStep(): AppMode = groups.last().modes.last()

// The route the song skip policy (PlaybackPolicyKt) checks: the app mode's root; the song screens first, the demo player second
fun toRoute(path: AppModePath): AppMode = path.topMode
/**
 * Compares the route from toRoute with SongMain. Since toRoute reads the first step of the first
 * group, any path rooted at SongMain matches, however deep it goes.
 */
fun isPrimaryRoute(route: AppMode): Boolean = route == AppMode.SongMain
/**
 * Same test against DemoMain, so [[DemoMain, DemoPlayer]] counts, while a path rooted elsewhere
 * that merely contains DemoMain further on does not.
 */
fun isSecondaryRoute(route: AppMode): Boolean = route == AppMode.DemoMain
