/*
 * Turns a requested AppMode into an AppModePath and uses store dispatches to record which sub-mode
 * was last shown in each settings area. In portrait, the path from splitSegments is returned
 * unchanged. In other orientations, a menu-like destination may be resolved to a concrete
 * sub-mode, which is appended to one group of the path. That sub-mode is chosen from saved
 * last-presented modes, spec toggles, song state or ItemSelectionLists results. The dispatches
 * record the resolved sub-mode whenever one is found, so later calls can reopen it.
 */
package app.navigation

import app.di.InjectorHolder
import app.model3.AppMode
import app.model3.AppModePath
import app.model3.SPOrientation
import app.settings7.MonoToggle
import app.settings7.UtilityToggle
import app.song.PlaybackState
import app.song.SongItem
import app.state.AppState
import app.state.hasStepInSegment
import app.state.isNotClose
import app.state.isNotFinal
import app.state.isNotHold
import app.state.isNotStop
import app.state.isRelease
import app.state.splitSegments
import app.store.AppStore

/**
 * The list source defaults to the injector held by InjectorHolder; passing another instance
 * supplies the menu lists directly.
 */
class DestinationResolver(
    private val makeAppModeAdmissionMenuList: ItemSelectionLists = InjectorHolder.injector.itemSelectionLists(),
) : SyncTaskFactory {
    override fun create(
        destination: AppMode,
        orientation: SPOrientation,
        store: AppStore,
    ): AppModePath {
        // The path is built from the current mode before any dispatch in this call touches the
        // store.
        val path = destination.splitSegments(store.state.appMode.current)
        when (orientation) {
            SPOrientation.OrientationPortrait -> {
                applyDestinationActions(destination, store)
                return path
            }
            else -> {
                // UtilityMenu always uses group 0, and so does any destination whose isNotFinal is
                // true; every other destination uses group 1, so the path must have at least that
                // many groups.
                val isLeaf = destination != AppMode.UtilityMenu && !destination.isNotFinal
                val groupIndex = if (isLeaf) 1 else 0
                val fallback = resolveFallback(destination, store.state)
                if (fallback != null) {
                    applyDestinationActions(fallback, store)
                    val group = path.groups[groupIndex]
                    // Groups and their mode lists are copied rather than changed in place, and the
                    // fallback is appended after the group's existing modes.
                    val mutableModes = group.modes.toMutableList()
                    mutableModes.add(fallback)
                    val mutableGroups = path.groups.toMutableList()
                    mutableGroups[groupIndex] = group.copy(modes = mutableModes)
                    return path.copy(groups = mutableGroups)
                } else {
                    applyDestinationActions(destination, store)
                    return path
                }
            }
        }
    }

    /**
     * Each flag is tested on its own, so one destination can update several last-presented records
     * in a single call.
     */
    private fun applyDestinationActions(destination: AppMode, store: AppStore) {
        // Utility
        if (destination.isNotFinal) {
            store.dispatch { it.appMode.lastPresentedUtilityAppMode = destination }
        }
        // Piano Setting
        if (destination.isNotStop) {
            store.dispatch { it.appMode.lastPresentedPianoSettingAppMode = destination }
        }
        // Voice Setting
        if (destination.isNotClose) {
            store.dispatch { it.appMode.lastPresentedVoiceSettingAppMode = destination }
        }
        // Style Setting
        if (destination.isRelease) {
            store.dispatch { it.appMode.lastPresentedStyleSettingAppMode = destination }
        }
        // Song Setting
        if (destination.isNotHold) {
            store.dispatch { it.appMode.lastPresentedSongSettingAppMode = destination }
        }
    }

    /**
     * Returns the concrete sub-mode to open, or null when nothing should be appended to the path.
     */
    private fun resolveFallback(destination: AppMode, state: AppState): AppMode? {
        val spec = state.spec
        val appMode = state.appMode
        when (destination) {
            AppMode.UtilityMenu -> {
                val last = appMode.lastPresentedUtilityAppMode
                if (last != null) return last
                // With no saved utility mode and utilityToggle set to No, this yields
                // UtilitySystem; any other toggle value yields UtilityTranspose.
                return if (spec.utilityToggle == UtilityToggle.No) AppMode.UtilitySystem
                else AppMode.UtilityTranspose
            }
            AppMode.PianoSettingMenu -> {
                return resolveFromHistory(state)
            }
            AppMode.VoiceSettingMenu -> {
                val last = appMode.lastPresentedVoiceSettingAppMode
                if (last != null) return last
                return if (spec.monoToggle == MonoToggle.Yes) AppMode.VoiceSettingOctave
                else AppMode.VoiceSettingReverb
            }
            AppMode.StyleSettingMenu -> {
                val last = appMode.lastPresentedStyleSettingAppMode
                if (last != null) return last
                return AppMode.StyleSettingFingering
            }
            AppMode.SongSettingMenu -> {
                return resolveDefault(state)
            }
            AppMode.SongSelectMenu -> {
                val currentItem = state.song.currentItem
                return if (currentItem is SongItem.DeviceAudio) {
                    AppMode.SongSelectMusicLibrary
                } else {
                    AppMode.SongSelectDetail
                }
            }
            AppMode.VoiceSelectMenu -> {
                return AppMode.VoiceSelectDetail
            }
            // LoadingState targets the music library, while every other state, including null,
            // targets the detail mode. Each case returns null if the current mode's segment
            // already contains that target.
            AppMode.SongSelectSearch -> {
                val s = state.song.selectedGroup
                return when (s) {
                    PlaybackState.LoadingState -> {
                        val nextTarget = AppMode.SongSelectMusicLibrary
                        if (!hasStepInSegment(appMode.current, nextTarget)) nextTarget else null
                    }
                    PlaybackState.IdleState,
                    PlaybackState.ErrorState,
                    is PlaybackState.PresetMIDI,
                    PlaybackState.ReadyState,
                    PlaybackState.DoneState -> {
                        val nextTarget = AppMode.SongSelectDetail
                        if (!hasStepInSegment(appMode.current, nextTarget)) nextTarget else null
                    }
                    null -> {
                        val nextTarget = AppMode.SongSelectDetail
                        if (!hasStepInSegment(appMode.current, nextTarget)) nextTarget else null
                    }
                }
            }
            AppMode.VoiceSelectSearch -> {
                val nextTarget = AppMode.VoiceSelectDetail
                return if (!hasStepInSegment(appMode.current, nextTarget)) nextTarget else null
            }
            AppMode.StyleSelectMenu -> {
                return AppMode.StyleSelectDetail
            }
            AppMode.StyleSelectSearch -> {
                val nextTarget = AppMode.StyleSelectDetail
                // This returns null if either the detail mode or SongSettingArrangementStyle is
                // already a step in the current segment.
                return if (hasStepInSegment(
                        appMode.current,
                        nextTarget
                    ) || hasStepInSegment(appMode.current, AppMode.SongSettingArrangementStyle)
                ) null else nextTarget
            }
            else -> return null
        }
    }

    /**
     * Starts from the saved song setting mode, or SongSettingArrangement if none is saved. isMidi
     * is checked before isAudio, and a selection that is neither keeps the start value unchanged.
     */
    private fun resolveDefault(state: AppState): AppMode {
        val fallback = state.appMode.lastPresentedSongSettingAppMode ?: AppMode.SongSettingArrangement
        return if (state.song.selection.isMidi) {
            findInSecondMenu(fallback, state)
        } else if (state.song.selection.isAudio) {
            findInFirstMenu(fallback, state)
        } else {
            fallback
        }
    }

    /**
     * Reopens the saved piano setting mode only if listUnselected contains it; otherwise it takes
     * the list's first entry, and first() throws if the list is empty.
     */
    private fun resolveFromHistory(state: AppState): AppMode {
        val menuList = makeAppModeAdmissionMenuList.listUnselected(state)
        val fallback = state.appMode.lastPresentedPianoSettingAppMode ?: return menuList.first()
        return makeAppModeAdmissionMenuList.listUnselected(state).firstOrNull { it == fallback } ?: menuList.first()
    }

    /**
     * Example: a saved SongSettingMidiEdit becomes SongSettingAudioEdit and is looked up in
     * listAll. If it is absent, the first entry of listAll is returned.
     */
    private fun findInFirstMenu(destination: AppMode, state: AppState): AppMode {
        val target = if (destination == AppMode.SongSettingMidiEdit)
            AppMode.SongSettingAudioEdit else destination
        val menuList = makeAppModeAdmissionMenuList.listAll(state)
        return menuList.firstOrNull { it == target } ?: menuList.first()
    }

    /**
     * This is the mirror of findInFirstMenu: SongSettingAudioEdit becomes SongSettingMidiEdit,
     * which is looked up in listSelected with the same first-entry fallback.
     */
    private fun findInSecondMenu(destination: AppMode, state: AppState): AppMode {
        val target = if (destination == AppMode.SongSettingAudioEdit)
            AppMode.SongSettingMidiEdit else destination
        val menuList = makeAppModeAdmissionMenuList.listSelected(state)
        return menuList.firstOrNull { it == target } ?: menuList.first()
    }
}
