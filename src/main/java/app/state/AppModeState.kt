package app.state

import app.model3.AppMode
import app.model3.AppModePath

/**
 * Without arguments it starts on a path whose only step is Splash, with an empty mode list.
 */
data class AppModeState(
    private var _current: AppModePath = AppModePath.fromStepLists(listOf(listOf(AppMode.Splash))),
    private var _availableModes: List<AppMode> = mutableListOf(),
    var lastPresentedUtilityAppMode: AppMode? = null,
    var lastPresentedPianoSettingAppMode: AppMode? = null,
    var lastPresentedVoiceSettingAppMode: AppMode? = null,
    var lastPresentedStyleSettingAppMode: AppMode? = null,
    var lastPresentedSongSettingAppMode: AppMode? = null
) {

    // Keep own copies of the passed path and mode list
    init {
        _current = _current.copy()
        _availableModes = _availableModes.toMutableList()
    }

    /**
     * The setter stores value.copy(), as the init block does. The getter hands out the stored path
     * itself.
     */
    var current: AppModePath
        get() = _current
        set(value) {
            _current = value.copy()
        }

    // current under the names the use cases read it by
    val steps: AppModePath
        get() = _current

    fun steps(): AppModePath = _current

    fun current(): AppModePath = _current

    // the path under the name the instrument's song play control reads it by (SongPlaybackSync)
    fun modePath(): AppModePath = _current

    val path: AppModePath
        get() = _current

    val route: AppModePath
        get() = _current

    // The setter under the name ChangeAppModeUseCase calls it by
    fun setPath(value: AppModePath) { current = value }
    // The path under the name the recording reads it by
    val modes: AppModePath
        get() = _current
    // The path under the name the connection wizard reads its current step by
    fun appModeStacks(): AppModePath = _current

    // SessionProvider (score): the state holds one path; its first segment is the main path and the
    // sub, overlay, panel, detail and dialog screens are the segments after it. The session start
    // sets the main path and clears the others (only null is passed)
    fun setMainPath(value: AppModePath) { current = value }
    fun setSubPath(@Suppress("UNUSED_PARAMETER") value: Nothing?) = clearSegmentsAfterMain()
    fun setOverlayPath(@Suppress("UNUSED_PARAMETER") value: Nothing?) = clearSegmentsAfterMain()
    fun setPanelPath(@Suppress("UNUSED_PARAMETER") value: Nothing?) = clearSegmentsAfterMain()
    fun setDetailPath(@Suppress("UNUSED_PARAMETER") value: Nothing?) = clearSegmentsAfterMain()
    fun setDialogPath(@Suppress("UNUSED_PARAMETER") value: Nothing?) = clearSegmentsAfterMain()
    private fun clearSegmentsAfterMain() { current = AppModePath(current.groups.take(1)) }
}
