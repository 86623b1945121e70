/*
 * Tests the state that SongSelectDetailPresenter emits for two selections. The first puts a preset
 * MIDI major category and two minor categories into the store, then checks the title, coverflow
 * tiles, selected index and tap action. The second selects the DoneState group in edit mode with
 * one checked user audio song, then checks the export button. Each test dispatches its update and
 * blocks until it completes before building the presenter, then reads the last emitted state. The
 * song provider returns no songs, so only the store's contents feed the lists.
 */
package app.presenter

import android.net.Uri
import app.action2.ActionType
import app.action2.SelectDetailPresenterState
import app.audio.UserAudioSongId
import app.dialog.TextFormatter
import app.model3.InstrumentType
import app.song.PlaybackState
import app.song.PlaybackState2
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import app.song.UserAudioSong
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.usecase3.SongProvider
import images.ImageKey
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

/** The song select detail of a preset MIDI group lists its minor categories on top, the selected one current. */
class SongSelectDetailPresenterTest {
    /**
     * Captions come back as their key minus "LSKey_", so the major category's label
     * "LSKey_UI_Popular" is expected as the title "UI_Popular".
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }
    /**
     * Provides an empty song set, so nothing but the store state reaches the presenter's lists.
     */
    private val noSongs = object : SongProvider {
        override fun getSongs(appState: AppState): Set<PlaybackState2> = emptySet()
    }

    @Test
    fun aPresetGroupListsItsCategories() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val pop = PresetMIDISongMinorCategory("S001", mutableMapOf(Language.English to "Pop"), "")
        val jpop = PresetMIDISongMinorCategory("S002", mutableMapOf(Language.English to "J-Pop"), "")
        store.dispatchUpdate {
            // With English selected, the tiles are expected to carry each minor category's English
            // name.
            it.utility.language.value = Language.English
            it.song.selectedGroup = PlaybackState.PresetMIDI.create(PresetMIDISongMajorCategory("SOC0100", "LSKey_UI_Popular", ""))
            it.song.presetSongMinorCategories = mutableListOf(pop, jpop)
            // J-Pop is the second entry in the list, so the selected coverflow index is expected
            // to be 1 and the contents key its id "S002".
            it.song.selectedPresetSongMinorCategory = jpop
        }.blockingAwait()
        val states = mutableListOf<SelectDetailPresenterState>()
        SongSelectDetailPresenter(store, captions, noSongs).state.subscribe { states += it }
        val detail = states.last()

        // The major category's label key titles it; the top row holds the minor categories by their names and icons.
        assertEquals("UI_Popular", detail.title)
        val contents = detail.contents!!
        assertEquals(listOf("Pop", "J-Pop"), contents.coverflowTiles.map { it.title })
        assertEquals(ImageKey.IconSongSelect50popularJpop, contents.coverflowTiles[1].icon)
        assertEquals(1L, contents.selectedCoverflowIndex)
        assertEquals("S002", contents.key)
        // A tile's tap selects the category by its position; outside the user songs there is no toolbar.
        val tap = contents.coverflowTiles[1].action!!
        assertEquals(ActionType.SetSongPresetMidiMinorCategory, tap.type)
        // The tap carries the tile's index, 1 for J-Pop, not the category id.
        assertEquals(1L, tap.value!!.intValue)
        assertNull(detail.userSongEditState)
    }

    @Test
    fun aCheckedEditableUserSongIsExported() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // Built as a UserAudioSong and turned into a list item with toMusicItem; its id's idString
        // is the key used in exportChecks below.
        val take = UserAudioSong(UserAudioSongId.parse("UserAudio-1"), Uri.parse("file:///songs/Take1.wav"), Date(), false, InstrumentType.Csp170).toMusicItem()
        store.dispatchUpdate {
            it.song.selectedGroup = PlaybackState.DoneState
            // Edit mode together with a true exportChecks entry for this song is what makes the
            // export button expected to be enabled.
            it.song.isUserSongEditMode = true
            it.song.songs.add(take)
            it.song.exportChecks[take.id.idString] = true
        }.blockingAwait()
        val states = mutableListOf<SelectDetailPresenterState>()
        SongSelectDetailPresenter(store, captions, noSongs).state.subscribe { states += it }

        // The user songs' toolbar in edit mode: the export button, enabled, exports the checked song.
        val export = states.last().userSongEditState!!.leadingState!!.exportButton!!
        assertEquals(true, export.isEnabled)
        assertEquals(ActionType.ExportUserSong, export.pressAction!!.type)
    }
}
