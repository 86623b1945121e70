/*
 * Turns the chord-editing part of the state into the ChordEditedState that drives the chord edit
 * menu. buildChordEditMenu first checks the song mode and the music structure, and falls back to
 * emptyChordEditMenu if either check fails. It then takes its action buttons from editActions and
 * its popup from chordSectionItem. editActions leaves out Paste when nothing is copied and Undo
 * when nothing was edited. chordSectionItem resolves the editing beat to a bar position, then maps
 * the recommended chords, the beat's chord and its section into display states, using placeholders
 * wherever a value is absent.
 */
package app.presenter;

import com.dalratix.kotlinmusiccomponentlib.Key;
import com.dalratix.kotlinmusiccomponentlib.MusicStructure;
import com.dalratix.kotlinmusiccomponentlib.SectionType;
import com.dalratix.kotlinmusiccomponentlib.UniqueChord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ChordEditPopupState;
import app.action2.ChordEditedState;
import app.action2.ChordSection;
import app.action2.ChordState;
import app.action2.ChordType;
import app.action2.NoteName2;
import app.action2.SPAction;
import app.action2.SPMusicalPosition;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.state.Language;

public abstract class ChordEditMenuFactory {
    public static final ChordEditedState chordEditMenu(StateForEditChord state,
                                                       TextFormatter textFormatter) {
        // Only delegates to buildChordEditMenu.
        return buildChordEditMenu(state, textFormatter);
    }

    public static final ChordEditedState buildChordEditMenu(StateForEditChord state,
                                                            TextFormatter textFormatter) {
        // Checked before any other state is read, so a song mode without chord setting always
        // yields the empty menu.
        if (!state.getSongMode().isChordSettingAvailable()) {
            return emptyChordEditMenu();
        }
        MusicStructure musicStructure = state.getMusicStructure();
        // No bar position can be found without a music structure, so an empty menu is returned
        // instead of a partly filled one.
        if (musicStructure == null) {
            return emptyChordEditMenu();
        }
        Long remoteIndex = state.getBeatIndexOfChordEditBubble();
        SPMusicalPosition remoteB = state.getBeatPositionOfChordEditBubble();
        boolean chordEditingSelectedRange = state.getChordSelectedRangeIsEditing();
        // The Paste and Undo flags come from null checks: Paste needs copied chords and Undo needs
        // last edited chords.
        List actions = editActions(state.getCopiedChords() != null, state.getLastEditedChords() != null, state.getLanguage(), textFormatter);
        boolean selectedBeat = state.getSelectedBeatIsEditing();
        Long indexOfEditingBeat = state.getIndexOfEditingBeat();
        long transpose = state.getTranspose();
        Key key2 = state.getKey();
        // Transpose and key are only forwarded here, to each toChordInfo call for the recommended
        // chords and for the beat's own chord.
        ChordEditPopupState chordEditPopupState = chordSectionItem(musicStructure, indexOfEditingBeat, state.getRecommendedChords(), state.getChordOfEditingBeat(), state.getSectionOfEditingBeat(), state.getLanguage(), textFormatter, transpose, key2);
        // Argument order: range-editing flag, action buttons, beat-editing flag, bubble beat
        // index, bubble position, popup, then an empty map.
        return new ChordEditedState(chordEditingSelectedRange, actions, selectedBeat, remoteIndex, remoteB, chordEditPopupState, kotlin.collections.MapsKt.emptyMap());
    }

    public static final ChordEditedState emptyChordEditMenu() {
        // Both flags are false, there are no actions, and the bubble index, bubble position and
        // popup are all null.
        return new ChordEditedState(false, kotlin.collections.CollectionsKt.emptyList(), false, null, null, null, kotlin.collections.MapsKt.emptyMap());
    }

    public static final List editActions(boolean canPaste,
                                         boolean isUndoAvailable,
                                         Language language,
                                         TextFormatter textFormatter) {
        // Paste and Undo become null slots when unavailable, and the loop below removes them. For
        // example, canPaste false with isUndoAvailable true gives Copy, Delete, Undo.
        Iterable list = CollectionsKt.listOf(new app.action2.FramedTextButtonState[]{
                new app.action2.FramedTextButtonState(textFormatter.formatTitle("LSKey_UI_Copy", language), true, EventFactoryKt.copyChord(SPAction.decoder), kotlin.collections.MapsKt.emptyMap()),
                canPaste ? new app.action2.FramedTextButtonState(textFormatter.formatTitle("LSKey_UI_Paste", language), true, EventFactoryKt.pasteChord(SPAction.decoder), kotlin.collections.MapsKt.emptyMap()) : null,
                new app.action2.FramedTextButtonState(textFormatter.formatTitle("LSKey_UI_Delete", language), true, EventFactoryKt.deleteChord(SPAction.decoder), kotlin.collections.MapsKt.emptyMap()),
                isUndoAvailable ? new app.action2.FramedTextButtonState(textFormatter.formatTitle("LSKey_UI_Undo", language), true, EventFactoryKt.undoChordEdit(SPAction.decoder), kotlin.collections.MapsKt.emptyMap()) : null
        });
        Collection buttons = new ArrayList();
        // Keeps the order of the non-null buttons, so Copy always comes first and Delete always
        // follows Paste when Paste is present.
        for (Object element : list) {
            if (element != null) {
                buttons.add(element);
            }
        }
        return (List) buttons;
    }

    public static final ChordEditPopupState chordSectionItem(MusicStructure musicStructure,
                                                             Long indexOfEditingBeat,
                                                             List recommendedChords,
                                                             UniqueChord chordOfEditingBeat,
                                                             SectionType sectionOfEditingBeat,
                                                             Language language,
                                                             TextFormatter textFormatter,
                                                             long transpose,
                                                             Key key) {
        SPMusicalPosition sPMusicalPosition;
        // A null editing beat is looked up as index -1.
        long beatIndex = indexOfEditingBeat == null ? -1L : indexOfEditingBeat;
        SPMusicalPosition editMeasurePosition = MusicStructureUtils.findBarPosition(SPMusicalPosition.Companion, beatIndex, musicStructure);
        // If findBarPosition returns null, for instance for the -1 index, the popup is placed at
        // position (0, 0).
        if (editMeasurePosition != null) {
            sPMusicalPosition = editMeasurePosition;
        } else {
            sPMusicalPosition = new SPMusicalPosition(0L, 0L, kotlin.collections.MapsKt.emptyMap());
        }
        String chordEditTitle = textFormatter.formatTitle("LSKey_UI_Chord", language);
        List recommendChordStyles;
        if (recommendedChords != null) {
            Iterable<UniqueChord> chords = recommendedChords;
            // Preallocates the list with the collection's size, or 10 when the input is not a
            // Collection. The result has one entry per recommended chord, in the same order.
            Collection chordStates = new ArrayList(CollectionsKt.collectionSizeOrDefault(chords, 10));
            for (UniqueChord chord : chords) {
                chordStates.add(SongChordUtilKt.toChordInfo(chord, transpose, key));
            }
            recommendChordStyles = (List) chordStates;
        } else {
            // With no recommendations there are three identical placeholders, each NoteC with
            // NoChord, a bass from fromValue(0) and false.
            recommendChordStyles = CollectionsKt.listOf(new app.action2.ChordState[]{new app.action2.ChordState(NoteName2.NoteC.INSTANCE, ChordType.NoChord.INSTANCE, NoteName2.NoteNameFactory.fromValue(0), false, kotlin.collections.MapsKt.emptyMap()), new app.action2.ChordState(NoteName2.NoteC.INSTANCE, ChordType.NoChord.INSTANCE, NoteName2.NoteNameFactory.fromValue(0), false, kotlin.collections.MapsKt.emptyMap()), new app.action2.ChordState(NoteName2.NoteC.INSTANCE, ChordType.NoChord.INSTANCE, NoteName2.NoteNameFactory.fromValue(0), false, kotlin.collections.MapsKt.emptyMap())});
        }
        // A beat without a chord gets the same placeholder that is used for missing
        // recommendations.
        ChordState makeChordStyle = chordOfEditingBeat == null
                ? new ChordState(NoteName2.NoteC.INSTANCE, ChordType.NoChord.INSTANCE, NoteName2.NoteNameFactory.fromValue(0), false, kotlin.collections.MapsKt.emptyMap())
                : SongChordUtilKt.toChordInfo(chordOfEditingBeat, transpose, key);
        // Two separate actions: chordPickerAction dispatches selectChord, while editChordAction
        // switches the app mode to SongMainChordEditChordPicker.
        SPAction chordPickerAction = EventFactoryKt.selectChord(SPAction.decoder);
        String chordPickerTitle = textFormatter.formatTitle("LSKey_UI_Other", language);
        SPAction editChordAction = EventFactoryKt.changeAppMode(SPAction.decoder, AppMode.SongMainChordEditChordPicker.INSTANCE);
        String sectionTitle = textFormatter.formatTitle("LSKey_UI_Section", language);
        ChordSection makeSectionStyle = sectionOfEditingBeat == null ? null : SongChordUtilKt.sectionStyle(sectionOfEditingBeat);
        // Covers both a null section and a null result from sectionStyle; in either case the popup
        // shows SectionNone.
        if (makeSectionStyle == null) {
            makeSectionStyle = ChordSection.SectionNone.INSTANCE;
        }
        ChordSection chordSection = makeSectionStyle;
        SPAction editSectionAction = EventFactoryKt.editSection(SPAction.decoder);
        return new ChordEditPopupState(sPMusicalPosition, chordEditTitle, recommendChordStyles, makeChordStyle, chordPickerAction, chordPickerTitle, editChordAction, sectionTitle, chordSection, editSectionAction, kotlin.collections.MapsKt.emptyMap());
    }
}
