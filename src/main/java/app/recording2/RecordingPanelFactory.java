/*
 * Builds the recording screen's remaining view states from AppState: the close button, the help
 * text lines, the song icon or artwork query, the new-recording and rec-wait buttons, and the
 * recording-method segmented control. The outcomes hinge on the recording track kind, the spec's
 * toggles, the connection type, the song session mode and the flattened route. Localised text
 * comes from the TextFormatter by key. Two paths throw AssertionError: a route with none of the
 * four main modes, and a device song whose ID suffix is not an unsigned number.
 */
package app.recording2;

import app.song.DeviceAudioSong;
import app.song.PresetMIDISongMinorCategory;
import app.song.PresetBralaNoCategory;
import app.song.SessionMode;
import app.song.SongItem;
import app.song.TrackKind;

import com.dalratix.kotlinmusiclibrarylib.QueryTarget;

import app.mapping.AudioFormatMappingKt;
import app.mapping.IconMapper2;
import app.mapping.RecordingMethodMapper;
import app.mapping.SymbolIconMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ULong;
import kotlin.collections.CollectionsKt;
import kotlin.text.UStringsKt;

import app.settings7.MetroToggle;
import app.settings7.VelocityToggle;

import app.action2.GetArtwork;
import app.action2.IconButtonState;
import images.ImageKey;
import app.action2.RecordMethod;
import app.action2.SPAction;
import app.action2.SegmentedControlCellState;
import app.action2.FramedTextButtonState;
import app.action2.TextButtonState;

import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.state.AppState;
import app.state.ConnectionType;
import app.state.RouteRulesKt;

import ui.musiclibrary.ScreenMapper;
import kotlin.collections.MapsKt;

public abstract class RecordingPanelFactory {

    /**
     * The six methods down to modeItems are aliases that delegate straight to their builders
     * below.
     */
    public static final TextButtonState closeButton(AppState state, TextFormatter textFormatter) {
        return closeButtonItem(state, textFormatter);
    }

    public static final List<String> helpItems(AppState state, TextFormatter textFormatter) {
        return helpList(state, textFormatter);
    }

    public static final Pair<ImageKey, GetArtwork> iconState(AppState state, TextFormatter textFormatter) {
        return iconStateOf(state, textFormatter);
    }

    public static final FramedTextButtonState newRecPanel(AppState state, TextFormatter textFormatter) {
        return newRecButton(state, textFormatter);
    }

    public static final IconButtonState recordingSettings(AppState state, TextFormatter textFormatter) {
        return settings(state, textFormatter);
    }

    public static final RecordMethod modeItems(AppState state, TextFormatter textFormatter) {
        return modeItemList(state, textFormatter);
    }

    /**
     * Builds an artwork query from the device song's ID suffix. toULongOrNull rejects non-numeric
     * or out-of-range text, which ends in AssertionError; Long.parseUnsignedLong then keeps all 64
     * bits, so a suffix of 18446744073709551615 becomes -1L.
     */
    public static final GetArtwork songIdQuery(DeviceAudioSong song) {
        String idText = song.getId().getIdSuffix();
        ULong songId = UStringsKt.toULongOrNull(idText);
        if (songId != null) {
            long songIdValue = Long.parseUnsignedLong(songId.toString());
            return new GetArtwork(ScreenMapper.INSTANCE.targetId(QueryTarget.Songs), songIdValue, MapsKt.emptyMap());
        }
        AssertionError error = new AssertionError();
        throw error;
    }

    /**
     * Picks where Close returns to by checking the flattened route for PianoMain, VoiceMain,
     * SongMain and StyleMain in that order; the first match wins, so a route holding both
     * VoiceMain and SongMain goes back to VoiceMain. A route with none of them throws
     * AssertionError.
     */
    public static final TextButtonState closeButtonItem(AppState state, TextFormatter textFormatter) {
        List path = RouteRulesKt.flattenSteps(state.getAppMode().getRoute());
        TextButtonState.Companion companion = TextButtonState.Companion;
        String caption = textFormatter.formatCaption("LSKey_UI_Close", state);
        if (path.contains(AppMode.PianoMain.INSTANCE)) {
            return new TextButtonState(caption, true, EventFactoryKt.backToMode(SPAction.Companion, AppMode.PianoMain.INSTANCE), MapsKt.emptyMap());
        }
        if (path.contains(AppMode.VoiceMain.INSTANCE)) {
            return new TextButtonState(caption, true, EventFactoryKt.backToMode(SPAction.Companion, AppMode.VoiceMain.INSTANCE), MapsKt.emptyMap());
        }
        if (path.contains(AppMode.SongMain.INSTANCE)) {
            return new TextButtonState(caption, true, EventFactoryKt.backToMode(SPAction.Companion, AppMode.SongMain.INSTANCE), MapsKt.emptyMap());
        }
        if (path.contains(AppMode.StyleMain.INSTANCE)) {
            return new TextButtonState(caption, true, EventFactoryKt.backToMode(SPAction.Companion, AppMode.StyleMain.INSTANCE), MapsKt.emptyMap());
        }
        AssertionError error = new AssertionError();
        throw error;
    }

    /**
     * Returns 13 help lines in fixed positions, and only the first three vary: the song-name line
     * is empty for a MIDI track with MetroToggle No, the rec-button line uses its main text only
     * for MIDI with MetroToggle Yes, and the new-rec line depends on MetroToggle alone. The empty
     * string keeps later lines at their positions. The method-control line passes the key
     * "LSKey_UI_Manual" itself as the header argument.
     */
    public static final List<String> helpList(AppState state, TextFormatter textFormatter) {
        return CollectionsKt.listOf(new String[]{state.getRecording().getTrackKind() == TrackKind.MIDI && state.getSpec().getMetroToggle() == MetroToggle.No ? "" : textFormatter.formatCaption("LSKey_Msg_Recording_Help_SongName", state), state.getRecording().getTrackKind() == TrackKind.MIDI && state.getSpec().getMetroToggle() == MetroToggle.Yes ? textFormatter.formatCaption("LSKey_Msg_Recording_Help_RecButton", state) : textFormatter.formatCaption("LSKey_Msg_Recording_Help_RecButton_NotCSP", state), state.getSpec().getMetroToggle() == MetroToggle.Yes ? textFormatter.formatCaption("LSKey_Msg_Recording_Help_NewRecButton", state) : textFormatter.formatCaption("LSKey_Msg_Recording_Help_NewRecButton_NotCSP", state), textFormatter.formatHeader("LSKey_Msg_Arg_Recording_Help_RecMethodCtrl", state, CollectionsKt.listOf("LSKey_UI_Manual")), textFormatter.formatCaption("LSKey_Msg_Recording_Help_StylePartOnOff", state), textFormatter.formatCaption("LSKey_Msg_Recording_Help_LeftPartOnOff", state), textFormatter.formatCaption("LSKey_Msg_Recording_Help_MainPartOnOff", state), textFormatter.formatCaption("LSKey_Msg_Recording_Help_LayerPartOnOff", state), textFormatter.formatCaption("LSKey_Msg_Recording_Help_StyleChCtrl", state), textFormatter.formatCaption("LSKey_Msg_Recording_Help_LeftChCtrl", state), textFormatter.formatCaption("LSKey_Msg_Recording_Help_MainChCtrl", state), textFormatter.formatCaption("LSKey_Msg_Recording_Help_LayerChCtrl", state), textFormatter.formatCaption("LSKey_Msg_Recording_Help_ChStatusIcon", state)});
    }

    /**
     * Returns either an image key with no artwork query, or, for a device audio song only, a null
     * key with a GetArtwork query, so callers must handle a null on either side.
     */
    public static final Pair<ImageKey, GetArtwork> iconStateOf(AppState state, TextFormatter textFormatter) {
        // While idle or making a new recording, the generic audio song icon is shown
        if (!(state.getSong().getSessionMode() == SessionMode.Idle || state.getSong().getSessionMode() == SessionMode.UserMIDINewRec || state.getSong().getSessionMode() == SessionMode.UserAudioNewRec || state.getSong().getSessionMode() == SessionMode.PresetPDFMIDINewRec || state.getSong().getSessionMode() == SessionMode.PresetPDFAudioNewRec || state.getSong().getSessionMode() == SessionMode.UserPDFMIDINewRec || state.getSong().getSessionMode() == SessionMode.UserPDFAudioNewRec)) {
            SongItem song = state.getSong().getCurrentSong();
            // Outside the listed session modes, a missing current song also falls back to the
            // generic audio song icon.
            if (song == null) {
                return new Pair<>(ImageKey.IconSongSelectAudiosong.Companion.getInstance(), null);
            }
            // Preset MIDI songs map through iconForVoice on the minor category and preset PDF
            // songs through voiceIconFor on the category; both fall back to the generic icon when
            // the lookup returns null.
            if (song instanceof SongItem.PresetMIDI) {
                return new Pair<>(iconForVoice(((SongItem.PresetMIDI) song).getSong().getMinorCategoryID()), null);
            } else if (song instanceof SongItem.PresetPDF) {
                return new Pair<>(voiceIconFor(((SongItem.PresetPDF) song).getSong().getCategoryID()), null);
            } else if (song instanceof SongItem.DemoAudio) {
                return new Pair<>(ImageKey.IconSongSelectAudiosong.Companion.getInstance(), null);
            } else if (song instanceof SongItem.UserMIDI) {
                return new Pair<>(ImageKey.IconSongSelectUsersongsSongsMidi.Companion.getInstance(), null);
            } else if (song instanceof SongItem.UserAudio) {
                return new Pair<>(AudioFormatMappingKt.toAudioFormatType(((SongItem.UserAudio) song).getSong().getSourceType()), null);
            } else if (song instanceof SongItem.DeviceAudio) {
                // songIdQuery throws AssertionError here when the ID suffix is not numeric.
                return new Pair<>(null, songIdQuery(((SongItem.DeviceAudio) song).getSong()));
            } else if (song instanceof SongItem.UserPDF) {
                return new Pair<>(ImageKey.IconSongSelectUsersongsSongsPdf.Companion.getInstance(), null);
            }
            // Any SongItem subtype not handled above throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return new Pair<>(ImageKey.IconSongSelectAudiosong.Companion.getInstance(), null);
    }

    public static final FramedTextButtonState newRecButton(AppState state, TextFormatter textFormatter) {
        // Disabled only when MetroToggle is No and the track is not Audio; a MIDI track with
        // MetroToggle No disables it, while an Audio track is enabled regardless.
        boolean newRecEnabled = state.getSpec().getMetroToggle() != MetroToggle.No || state.getRecording().getTrackKind() == TrackKind.Audio;
        return new FramedTextButtonState(textFormatter.formatCaption("LSKey_UI_Recording_NewRecButton", state), newRecEnabled, EventFactoryKt.startNewRecording(SPAction.Companion), MapsKt.emptyMap());
    }

    public static final IconButtonState settings(AppState state, TextFormatter textFormatter) {
        return new IconButtonState(ImageKey.IconRecWait.Companion.getInstance(), isRecordingAllowed(state), EventFactoryKt.recWait(SPAction.Companion), false, false, null, MapsKt.emptyMap());
    }

    /**
     * Blocks rec-wait in just one case: VelocityToggle Yes, a MIDI track and an empty MIDI
     * recording target set. Adding any target, or switching to a non-MIDI track, enables it.
     */
    public static final boolean isRecordingAllowed(AppState state) {
        if (state.getSpec().getVelocityToggle() != VelocityToggle.Yes) {
            return true;
        }
        if (state.getRecording().getTrackKind() != TrackKind.MIDI) {
            return true;
        }
        return state.getRecording().getMidiRecordingTargets().getSet().size() > 0;
    }

    /**
     * One segmented cell per TrackKind in declaration order; each is labelled by
     * RecordingMethodMapper's key and marked selected when it equals the current track kind.
     */
    public static final RecordMethod modeItemList(AppState state, TextFormatter textFormatter) {
        TrackKind[] trackKinds = TrackKind.values();
        Collection cells = new ArrayList(trackKinds.length);
        for (TrackKind kind : trackKinds) {
            SegmentedControlCellState.Companion companion = SegmentedControlCellState.Companion;
            String text = textFormatter.formatCaption(RecordingMethodMapper.getLabelKey(kind), state);
            int selected = 1;
            // The int round trip reduces to enabled unless the connection type is Ble, the same
            // for every cell.
            int enabled = (state.getConnection().getType() != ConnectionType.Ble ? 1 : 0) != 0 ? 1 : 0;
            if (state.getRecording().getTrackKind() != kind) {
                selected = 0;
            }
            cells.add(new SegmentedControlCellState(text, enabled != 0, selected != 0, EventFactoryKt.selectRecordingMethod(SPAction.Companion, kind), false, MapsKt.emptyMap()));
        }
        return new RecordMethod((List) cells, MapsKt.emptyMap());
    }

    /**
     * Looks up an icon by name against PresetBralaNoCategory through IconMapper2; a null result
     * becomes the generic audio song icon.
     */
    public static final ImageKey voiceIconFor(String code) {
        ImageKey iconByName = IconMapper2.iconFromName(PresetBralaNoCategory.Companion, code);
        if (iconByName == null) {
            iconByName = ImageKey.IconSongSelectAudiosong.Companion.getInstance();
        }
        return iconByName;
    }

    /**
     * Same fallback as voiceIconFor, but looks up against PresetMIDISongMinorCategory through
     * SymbolIconMapper.
     */
    public static final ImageKey iconForVoice(String code) {
        ImageKey iconByName = SymbolIconMapper.getIconByName(PresetMIDISongMinorCategory.Companion, code);
        if (iconByName == null) {
            iconByName = ImageKey.IconSongSelectAudiosong.Companion.getInstance();
        }
        return iconByName;
    }
}
