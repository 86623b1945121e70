/*
 * Holds a part-switch layer plus style, song and mic levels with a copy-on-store pattern. The
 * constructor and each setter keep a copy() of the given value, while getters hand back the stored
 * instance rather than a copy.
 */
package app.settings3

import app.model2.BoolValue as VolumeLevel

data class VolumeSetting(
    private var _mainLayerLeft: MainLayerLeft,
    private var _style: VolumeLevel,
    private var _song: VolumeLevel,
    private var _mic: VolumeLevel
) {

    var mainLayerLeft: MainLayerLeft
        get() = _mainLayerLeft
        set(value) {
            _mainLayerLeft = value.copy()
        }

    var style: VolumeLevel
        get() = _style
        set(value) {
            _style = value.copy()
        }

    var song: VolumeLevel
        get() = _song
        set(value) {
            _song = value.copy()
        }

    var mic: VolumeLevel
        get() = _mic
        set(value) {
            _mic = value.copy()
        }

    companion object {
        fun create(
            mainLayerLeft: MainLayerLeft = MainLayerLeft.create(),
            style: VolumeLevel = VolumeLevel.empty(),
            song: VolumeLevel = VolumeLevel.empty(),
            mic: VolumeLevel = VolumeLevel.empty()
        ): VolumeSetting =
            VolumeSetting(mainLayerLeft, style, song, mic)
    }

    /**
     * Each constructor argument is passed through its setter, so the stored value is a copy of a
     * copy and never the caller's object.
     */
    init {
        mainLayerLeft = _mainLayerLeft.copy()
        style = _style.copy()
        song = _song.copy()
        mic = _mic.copy()
    }
}
