/*
 * Turns each AppState from the store stream into a BalanceState for the balance screen.
 * BalanceStateBuilder builds the app bar and asks the presenter for the rhythm row, then the part
 * rows. Each part row pairs an icon tile with a vertical slider bound to that part's volume and an
 * action type. Parts that fail the spec availability check are dropped. The song row may also
 * carry artwork read from the device music library, and its slider switches between style or song
 * volume, wireless LAN volume, device volume or a disabled state, depending on song and connection
 * state.
 */
package ui.balance

import android.content.Context
import app.action2.ActionType
import app.action2.BalanceAppBarState
import app.action2.BalanceIconState
import app.action2.BalancePartState
import app.action2.BalanceState
import app.action2.IconAndTitleTileState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.VerticalSliderState
import app.autofire.StateHolder
import app.autofire.getVolumeAction
import app.autofire.helpBalanceKey
import app.autofire.helpTapEvent
import app.autofire.localizeName
import app.autofire.rhythmEvent
import app.autofire.volumeEvent
import app.autofire.wirelessEvent
import app.connection3.Transport
import app.dialog.TextFormatter
import app.mapping.iconFromName
import app.mapping.mapIconAndFlag
import app.mapping.parseULong
import app.mapping.iconFromName as pdfIconFromName
import app.mapping.toAudioFormatType
import app.mapping.toTuning
import pbandk.ByteArr
import app.rx.function.ThrowingFunction
import app.settings7.YesNoSetting
import app.song.PresetMIDISongMinorCategory
import app.song.PresetBralaNoCategory
import app.song.SongItem as Song
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.kotlinmusiclibrarylib.MusicLibrary
import com.dalratix.kotlinmusiclibrarylib.MusicLibraryProtocol
import com.dalratix.kotlinmusiclibrarylib.Query
import com.dalratix.kotlinmusiclibrarylib.QueryFilter
import com.dalratix.kotlinmusiclibrarylib.QueryTarget

class BalanceMainPresenter(
    store: AppStore,
    localize: TextFormatter,
    context: Context
) : StateHolder {
    /**
     * distinctUntilChanged compares the Int from StateHashMapper, so a new BalanceState whose
     * hashCode equals the previous one is not emitted, even if its contents differ.
     */
    override val state: io.reactivex.Observable<BalanceState> = store.stream
        .map(BalanceStateBuilder(localize, this))
        .distinctUntilChanged(StateHashMapper)

    companion object {
        private var TAG = "BalanceMainPresenter"

        fun tag(): String {
            return TAG
        }
    }

    /**
     * Built from the given Context and used only by getSongArtwork to look up device song artwork.
     */
    private val musicLibrary: MusicLibraryProtocol = MusicLibrary(context)

    /**
     * Voice parts use their assigned voice's icon with legacy fallback, or
     * IconVoiceMainBigOtherLegacy when no voice is set. StyleOverall maps the current style and
     * yields null when no style is current. SongOverall defers to getSongSource, and Mic and AuxIn
     * get fixed icons. Any other part throws; the seven parts passed from buildPartItems and
     * buildSongItem are all covered by the branches.
     */
    private fun getPartSource(
        appState: AppState, part: KeyboardPart
    ): ImageKey? = when (part) {
        KeyboardPart.KeyboardMain -> appState.part
            .voiceFor(part)?.let {
                it.mapIconAndFlag(fallbackToLegacy = true)
            } ?: ImageKey.IconVoiceMainBigOtherLegacy
        KeyboardPart.SongOverall -> getSongSource(appState)
        KeyboardPart.KeyboardLayer -> appState.part
            .voiceFor(part)?.let {
                it.mapIconAndFlag(fallbackToLegacy = true)
            } ?: ImageKey.IconVoiceMainBigOtherLegacy
        KeyboardPart.StyleOverall -> appState.style.currentStyle()?.let {
            it.toTuning()
        }
        KeyboardPart.Mic -> ImageKey.IconBalanceMic
        KeyboardPart.AuxIn -> ImageKey.IconBalanceAuxin
        KeyboardPart.KeyboardLeft -> appState.part
            .voiceFor(part)?.let {
                it.mapIconAndFlag(fallbackToLegacy = true)
            } ?: ImageKey.IconVoiceMainBigOtherLegacy
        else -> throw Exception("範囲外の値が指定されました")
    }

    /**
     * Artwork exists only for SongOverall with a DeviceAudio item. Its id goes through parseULong,
     * and a null result gives no artwork. Otherwise the first artwork matching a Songs query with
     * a single SongID filter, in one inner list, is returned.
     */
    private fun getSongArtwork(
        appState: AppState, part: KeyboardPart
    ): ByteArray? {
        if (part != KeyboardPart.SongOverall) {
            return null
        }
        return when (val songItem = appState.song.songItem) {
            is Song.DeviceAudio -> parseULong(songItem.song.id)?.let {
                musicLibrary.getFirstArtwork(
                    Query(
                        QueryTarget.Songs, listOf(listOf(
                            QueryFilter.SongID(it.toLong())
                        ))
                    )
                )
            }
            else -> null
        }
    }

    private fun buildSongItem(
        appState: AppState, localize: TextFormatter
    ): BalancePartState {
        val part = KeyboardPart.SongOverall
        val soundSource = getPartSource(appState, part)
        // The raw bytes are wrapped in pbandk's ByteArr for the state object; with no artwork this
        // stays null.
        val artworkRawBytes = getSongArtwork(appState, part)?.let { ByteArr(it) }

        val songIcon = BalanceIconState(
            tile = IconAndTitleTileState(
                title = localize.formatCaption(localizeName(part), appState),
                isEnabled = true,
                source = soundSource
            ), hasPeakMeter = true, artwork = artworkRawBytes
        )
        return BalancePartState(
            icon = songIcon,
            meter = buildSongMeter(appState),
            instruction = localize.formatCaption(
                "LSKey_Msg_Help_Balance_SongAll", appState
            )
        )
    }

    /**
     * There are four outcomes. An active song gives a slider on StyleOverall when a style is
     * selected, else on SongOverall. Device mode gives either the wireless LAN volume or the
     * device volume, the latter with no event. Any other state gives a disabled slider at 0.0.
     */
    private fun buildSongMeter(appState: AppState): VerticalSliderState {
        return if (appState.song.songState.isActive) {
            val songPart = if (appState.song.songState.isStyleSelected) {
                KeyboardPart.StyleOverall
            } else {
                KeyboardPart.SongOverall
            }
            VerticalSliderState(
                value = appState.part.volumeFor(songPart).volume.value,
                isEnabled = true,
                action = getVolumeAction(songPart),
                event = volumeEvent(SPAction.decoder, songPart)
            )
        } else if (appState.song.songState.isDeviceMode) {
            // When connection.material is null, the safe call yields null and the comparison is
            // false, so device mode with no connection material also falls through to the
            // device-volume slider.
            if (appState.connection.material?.type == Transport.YamahaRTP) {
                val volume = appState.part.volumeFor(KeyboardPart.WirelessLANAudio).volume
                VerticalSliderState(
                    value = volume.value,
                    isEnabled = true,
                    action = ActionType.ActionTypeSetWirelesslanVolume,
                    event = wirelessEvent(SPAction.decoder)
                )
            } else {
                // YamahaRTP 以外の場合は、デバイス音量で代替
                VerticalSliderState(
                    value = appState.device.volume.value,
                    isEnabled = true,
                    action = ActionType.SetDeviceVolume
                )
            }
        } else {
            // Neither an active song nor device mode: the slider is shown disabled at 0.0, with no
            // action or event.
            VerticalSliderState(
                value = 0.0, isEnabled = false
            )
        }
    }

    /**
     * A null song item and preset categories whose icon lookup returns null all fall back to
     * IconSongSelectAudiosong; UserAudio takes whatever its audio format mapping returns.
     */
    private fun getSongSource(appState: AppState): ImageKey? = when (val songItem = appState.song.songItem) {
        is Song.DemoAudio -> ImageKey.IconSongSelectAudiosong
        is Song.DeviceAudio -> ImageKey.IconSongSelectAudiosong
        is Song.UserAudio -> songItem.song.audioFormat.toAudioFormatType()
        is Song.UserMIDI -> ImageKey.IconSongSelectUsersongsSongsMidi
        is Song.PresetMIDI -> PresetMIDISongMinorCategory.iconFromName(
                songItem.song.minorCategoryID
            ) ?: ImageKey.IconSongSelectAudiosong
        is Song.UserPDF -> ImageKey.IconSongSelectUsersongsSongsPdf
        is Song.PresetPDF -> PresetBralaNoCategory.pdfIconFromName(
                songItem.song.categoryID
            ) ?: ImageKey.IconSongSelectAudiosong
        null -> ImageKey.IconSongSelectAudiosong
    }

    /**
     * checkAvailable signals an unavailable part by throwing; any Throwable, not only exceptions,
     * is caught and read as unavailable.
     */
    private fun isPartAvailable(
        appState: AppState, part: KeyboardPart
    ): Boolean = try {
        part.checkAvailable(appState.spec)
        true
    } catch (e: Throwable) {
        false
    }

    /**
     * The list order fixes the on-screen order of part rows. Each unavailable part maps to null
     * and is removed by mapNotNull, so the result may have anywhere from zero to seven rows.
     */
    private fun buildPartItems(appState: AppState, localize: TextFormatter): List<BalancePartState> {
        return listOf(
            // Style(overall)
            KeyboardPart.StyleOverall,
            // Keyboard Left
            KeyboardPart.KeyboardLeft,
            // Keyboard Main
            KeyboardPart.KeyboardMain,
            // Keyboard Layer
            KeyboardPart.KeyboardLayer,
            // Song(overall)
            KeyboardPart.SongOverall,
            // Mic
            KeyboardPart.Mic,
            // Audio In
            KeyboardPart.AuxIn
        ).map {
            // SongOverall is routed to buildSongItem because its slider and icon depend on song
            // state rather than a plain part volume.
            if (!isPartAvailable(appState, it)) {
                null
            } else if (it == KeyboardPart.SongOverall) {
                buildSongItem(appState, localize)
            } else {
                val partSound = getPartSource(appState, it)
                // This flag is true for every part except Mic and AuxIn and feeds hasPeakMeter, so
                // those two tiles show no peak meter.
                val didTapPartIcon = it != KeyboardPart.Mic && it != KeyboardPart.AuxIn
                BalancePartState(
                    icon = BalanceIconState(
                        tile = IconAndTitleTileState(
                            title = localize.formatCaption(localizeName(it), appState),
                            isEnabled = true,
                            source = partSound
                        ), hasPeakMeter = didTapPartIcon
                    ), meter = VerticalSliderState(
                        value = appState.part.volumeFor(it).volume.value,
                        isEnabled = if (it == KeyboardPart.KeyboardLayer || it == KeyboardPart.KeyboardLeft) {
                            // The KeyboardLayer and KeyboardLeft sliders are enabled only while
                            // that part's status is on; the other parts' sliders are always
                            // enabled.
                            appState.part.status(it).isOn()
                        } else {
                            true
                        }, action = getVolumeAction(it), event = volumeEvent(
                            SPAction.decoder, it
                        ), isHighlighted = false
                    ), instruction = localize.formatCaption(
                        key = helpBalanceKey(it), appState = appState
                    )
                )
            }
        }.mapNotNull { it }
    }

    /**
     * There are no rows when the spec's rhythmToggle is No, otherwise one row. Its slider sends
     * SetMetronomeRhythmVolume, the type that MetronomeRhythmVolumeFilter in BalanceActionHandler
     * matches. It has no peak meter, and its value comes from the rhythm volume control.
     */
    private fun buildRhythmItems(appState: AppState, localize: TextFormatter): List<BalancePartState> {
        if (appState.spec.rhythmToggle == YesNoSetting.No) {
            return emptyList()
        }
        return listOf(
            BalancePartState(
                icon = BalanceIconState(
                    tile = IconAndTitleTileState(
                        title = localize.formatCaption("LSKey_UI_Style_Main_PartSelect_Rhythm", appState),
                        isEnabled = true,
                        source = ImageKey.IconBalanceRhythm
                    ), hasPeakMeter = false
                ), meter = VerticalSliderState(
                    value = appState.rhythm.volumeControl.volume.value,
                    isEnabled = true,
                    action = ActionType.SetMetronomeRhythmVolume,
                    event = rhythmEvent(SPAction.decoder),
                    isHighlighted = false
                ), instruction = localize.formatCaption(
                    key = "LSKey_Msg_Help_Balance_Rhythm", appState = appState
                )
            )
        )
    }

    /**
     * Supplies the distinctUntilChanged key for the state stream, using BalanceState.hashCode
     * directly.
     */
    private object StateHashMapper : ThrowingFunction<BalanceState, Int> {
        override fun apply(t: BalanceState): Int {
            return hashState(t)
        }

        private fun hashState(state: BalanceState): Int {
            return state.hashCode()
        }
    }

    private class BalanceStateBuilder(
        private val localize: TextFormatter, private val presenter: BalanceMainPresenter
    ) : ThrowingFunction<AppState, BalanceState> {
        override fun apply(t: AppState): BalanceState {
            return buildState(t)
        }

        /**
         * The app bar's close button dispatches BackAppMode, and its help icons swap between
         * IconHelpOn and IconHelpOff. The items list puts the rhythm row, when present, before all
         * part rows, so the part rows' order from buildPartItems is kept after it.
         */
        private fun buildState(appState: AppState): BalanceState = BalanceState(
            BalanceAppBarState(
                title = localize.formatCaption("LSKey_UI_Balance", appState),
                helpVisible = IconButtonState(
                    imageKey = ImageKey.IconHelpOn, isEnabled = true
                ),
                helpInvisible = IconButtonState(
                    imageKey = ImageKey.IconHelpOff, isEnabled = true
                ),
                helpEvent = helpTapEvent(SPAction.decoder),
                closeButton = TextButtonState(
                    title = localize.formatCaption("LSKey_UI_Close", appState), isEnabled = true, action = SPAction(
                        ActionType.BackAppMode
                    )
                )
            ), items = presenter.buildRhythmItems(appState, localize) +
                presenter.buildPartItems(appState, localize)
        )
    }
}
