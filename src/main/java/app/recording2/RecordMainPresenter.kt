/*
 * Maps each AppStore snapshot to the MusicLibraryDetail shown on the recording main screen. Most
 * fields come from RecordingPanelFactory helpers, which receive the snapshot and the
 * TextFormatter. The rest are computed inline from the snapshot's recording and spec sections.
 * Consecutive results with the same hashCode are dropped, so downstream receives a new value only
 * when the hash changes.
 */
package app.recording2

import app.action2.IconButtonState
import images.ImageKey
import app.action2.MusicLibraryDetail
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.changeMode
import app.autofire.showHelp
import app.dialog.TextFormatter
import app.model3.AppMode
import app.recording.hasSyncFlag
import app.recording.isOverdubEnabled
import app.settings7.MetronomeToggle
import app.settings7.VelocityToggle
import app.song.TrackKind
import app.store.AppStore
import io.reactivex.functions.Function

class RecordMainPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    companion object {
        private var TAG = "RecordMainPresenter"

        val tag: String
            get() = TAG
    }

    /**
     * Key for distinctUntilChanged: two consecutive details with equal hashCode count as
     * unchanged, so even different details that collide on hash suppress the second.
     */
    object MainStateHashMapper : Function<MusicLibraryDetail, Int> {
        override fun apply(t: MusicLibraryDetail): Int {
            return t.hashCode()
        }
    }

    override val state = store.stream
            .map {
                // iconState returns a pair; destructuring takes the first part as the current icon
                // and the second as its art.
                val (icon, art) = RecordingPanelFactory.iconState(it, localize)

                val showDrums = it.recording.trackKind == TrackKind.Audio
                val isVelocity = it.spec.velocityToggle == VelocityToggle.Yes

                val title = localize.formatCaption("LSKey_UI_Recording_Title", it)
                // Only MetronomeToggle.Yes gets an enabled stop icon that switches to
                // AppMode.MetronomeMain; any other value reuses the default instance's metronome
                // button.
                val metronomeIcon = when(it.spec.metronomeToggle) {
                    MetronomeToggle.Yes ->
                        IconButtonState(
                            image = ImageKey.IconMetronomeStop,
                            enabled = true,
                            clickAction = SPAction.changeMode(AppMode.MetronomeMain))
                    else ->
                        MusicLibraryDetail.defaultInstance.metronomeButton
                }

                // The help buttons and help action are fixed and do not depend on the snapshot.
                val helpOff = IconButtonState(ImageKey.IconHelpOff, true)
                val helpOn = IconButtonState(ImageKey.IconHelpOn, true)
                val helpClick = SPAction.showHelp()
                val close = RecordingPanelFactory.closeButton(it, localize)
                val measures = it.recording.songName()
                val settings = RecordingPanelFactory.recordingSettings(it, localize)
                val recButton = RecordingPanelFactory.newRecPanel(it, localize)
                // Mode items are built only when hasSyncFlag and isOverdubEnabled both hold; for
                // example, sync true with overdub false falls back to the default recMethod.
                val mode =
                    when {
                        it.spec.hasSyncFlag && it.spec.isOverdubEnabled ->
                            RecordingPanelFactory.modeItems(it, localize)
                        else -> MusicLibraryDetail.defaultInstance.recMethod
                    }
                val helpSongGoal = RecordingPanelFactory.helpItems(it, localize)

                // A new instance is built on every store emission, even when nothing relevant
                // changed; the distinct step below filters the repeats.
                MusicLibraryDetail(
                    title = title,
                    showDrums = showDrums,
                    isVelocity = isVelocity,
                    helpOff = helpOff,
                    helpOn = helpOn,
                    helpClick = helpClick,
                    close = close,
                    measures = measures,
                    settingsButton = settings,
                    recordingButton = recButton,
                    helpSongGoal = helpSongGoal,
                    currentIcon = icon,
                    iconArt = art,
                    metronomeIcon = metronomeIcon,
                    modeDialog = mode)
            }
            .distinctUntilChanged(MainStateHashMapper)
}
