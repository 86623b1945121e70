/*
 * Builds the side-list tiles for the transpose page from the spec flags and the current song and
 * utility values. collectItems calls seven factories in a fixed order, and filterNotNull drops
 * those whose gates fail. What remains is the keyboard, song-or-preset and master transpose
 * controls the spec enables, together with their explanation tiles. The keyboard tiles share one
 * construction: a TransposeKeyboardState whose positions are the value plus 12, whose height is
 * read back to size the enclosing KeyboardWithIncdecTileState, and plus/minus buttons disabled at
 * the ends of the range. createTransposeItem chooses between the audio-song and preset tile by
 * session mode.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import images.ImageKey;
import app.action2.IncDecButtonState;
import app.action2.KeyboardWithIncdecTileState;
import app.action2.SPAction;
import app.action2.TransposeKeyboardState;
import app.action2.TransposeKeyboardType;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model2.LongValue;
import app.settings7.BendRangeMode;
import app.settings7.MinMaxSixOrOff;
import app.settings7.MinMaxTwelveMode;
import app.settings7.ScrollFlag;
import app.song.SessionMode;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class TransposeMenus {

    /**
     * Typed wrapper over collectItems, which returns a raw List.
     */
    public static final List<DetailSideListTileState> getTransposeItems(AppState state, TextFormatter formatter) {
        return collectItems(state, formatter);
    }

    /**
     * Applies no gates of its own; createTransposeItem has already rejected disabled, PDF and
     * unsupported session modes before it calls this for audio sessions.
     */
    public static final DetailSideListTileState createSongTransposeItem(AppState state, TextFormatter formatter) {
        // Worked example for the bounds below: a range of -12..12 spans keyboard positions 0..24.
        // For any other start the lower position is 6, so a range of -6..6 spans 6..18, and a
        // value of -5 sits at position 7.
        LongValue transposeRange = state.getSong().getAudioTranspose();

        // Only positive values get a prefix: 3 is shown as "+3", -3 keeps its own minus sign, and
        // 0 is shown as "0".
        String prefix = (transposeRange.getValue() > 0) ? "+" : "";
        // Keyboard positions are shifted by one octave so that a transpose of -12 maps to key 0
        TransposeKeyboardState transposeKeyboardState = new TransposeKeyboardState(
            TransposeKeyboardType.MinMaxTwelve.INSTANCE,
            0d,
            0d,
            ActionType.ActionTypeSetTransposeSongForAudio.INSTANCE,
            EventFactoryKt.setSongTranspose(SPAction.Companion),
            null,
            transposeRange.getValue() + 12,
            false,
            (transposeRange.getRange().getStart() == -12L) ? 0 : 6,
            transposeRange.getRange().getEndInclusive() + 12,
            true,
            MapsKt.emptyMap());

        // The height is taken from the keyboard state after it is built, not computed here, so the
        // tile and the keyboard it wraps share one height value.
        double keyboardHeight = transposeKeyboardState.getHeight();

        // Plus is enabled unless the value is at its maximum, and minus unless it is at its
        // minimum. Each button carries a single-step action plus separate start and stop actions.
        KeyboardWithIncdecTileState tileState = new KeyboardWithIncdecTileState(
            formatter.formatCaption("LSKey_UI_Song", state),
            prefix + transposeRange.getValue(),
            transposeKeyboardState,
            new IncDecButtonState(
                ImageKey.IconPlusminusPlus.INSTANCE,
                !transposeRange.isMaximum(),
                EventFactoryKt.incrementSongTranspose(SPAction.Companion),
                EventFactoryKt.startIncrementSongTranspose(SPAction.Companion),
                EventFactoryKt.stopIncrementSongTranspose(SPAction.Companion),
                MapsKt.emptyMap()),
            new IncDecButtonState(
                ImageKey.IconPlusminusMinus.INSTANCE,
                !transposeRange.isMinimum(),
                EventFactoryKt.decrementSongTranspose(SPAction.Companion),
                EventFactoryKt.startDecrementSongTranspose(SPAction.Companion),
                EventFactoryKt.stopDecrementSongTranspose(SPAction.Companion),
                MapsKt.emptyMap()),
            keyboardHeight,
            MapsKt.emptyMap());

        // Wraps the keyboard tile as the KeyboardWithIncdec content variant so it can sit in the
        // same list as the explanation tiles.
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.KeyboardWithIncdec(tileState),
            MapsKt.emptyMap());
    }

    /**
     * Needs ScrollFlag not Yes and BendRangeMode not No. When ScrollFlag is Yes this tile is
     * skipped and createKeyboardTransposeExplanation can appear instead; when ScrollFlag is No,
     * the reverse holds.
     */
    public static final DetailSideListTileState createKeyboardTransposeNoStyleExplanation(AppState state, TextFormatter formatter) {
        if ((state.getSpec().getScrollFlag() == ScrollFlag.Yes) || (state.getSpec().getBendRangeMode() == BendRangeMode.No)) {
            return null;
        }

        return new DetailSideListTileState(
            new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                formatter.formatCaption("LSKey_Msg_KeyboardTransposeExplanationNoStyle", state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Gate mirrors createKeyboardTransposeNoStyleExplanation on ScrollFlag but shares its
     * BendRangeMode test, so both explanations follow the keyboard tile and appear only when
     * createKeyboardTransposeItem is present.
     */
    public static final DetailSideListTileState createKeyboardTransposeExplanation(AppState state, TextFormatter formatter) {
        if ((state.getSpec().getScrollFlag() == ScrollFlag.No) || (state.getSpec().getBendRangeMode() == BendRangeMode.No)) {
            return null;
        }

        return new DetailSideListTileState(
            new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                formatter.formatCaption("LSKey_Msg_KeyboardTransposeExplanation", state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Returns null when BendRangeMode is No, the same test that gates both keyboard explanation
     * tiles.
     */
    public static final DetailSideListTileState createKeyboardTransposeItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getBendRangeMode() == BendRangeMode.No) {
            return null;
        }

        // Read from utility state rather than from the song, and no session-mode check is made, so
        // this tile does not depend on what is loaded.
        LongValue keyboardTranspose = state.getUtility().getKeyboardTranspose();

        // A keyboard transpose of 2 is labelled "+2" and sits at keyboard position 14.
        String prefix = (keyboardTranspose.getValue() > 0) ? "+" : "";
        // Unlike the song and preset tiles, this one uses the MinMaxSix keyboard type, and its
        // lower position comes from BendRangeMode (MinMax12 gives 0, anything else 6) rather than
        // from the range start. The upper bound is still endInclusive + 12, so an end of 6 gives
        // 18.
        TransposeKeyboardState transposeKeyboardState = new TransposeKeyboardState(
            TransposeKeyboardType.MinMaxSix.INSTANCE,
            0d,
            0d,
            ActionType.ActionTypeSetTransposeKeyboard.INSTANCE,
            EventFactoryKt.setKeyboardTranspose(SPAction.Companion),
            null,
            keyboardTranspose.getValue() + 12,
            false,
            (state.getSpec().getBendRangeMode() == BendRangeMode.MinMax12) ? 0 : 6,
            keyboardTranspose.getRange().getEndInclusive() + 12,
            true,
            MapsKt.emptyMap());

        double keyboardHeight = transposeKeyboardState.getHeight();

        // The caption depends on ScrollFlag: Yes selects Transpose_Keyboard, and any other value
        // selects Transpose_KeyboardOnly.
        KeyboardWithIncdecTileState tileState = new KeyboardWithIncdecTileState(
            (state.getSpec().getScrollFlag() == ScrollFlag.Yes) ? formatter.formatCaption("LSKey_UI_Transpose_Keyboard", state)
                                                     : formatter.formatCaption("LSKey_UI_Transpose_KeyboardOnly", state),
            prefix + keyboardTranspose.getValue(),
            transposeKeyboardState,
            new IncDecButtonState(
                ImageKey.IconPlusminusPlus.INSTANCE,
                !keyboardTranspose.isMaximum(),
                EventFactoryKt.incrementKeyboardTranspose(SPAction.Companion),
                EventFactoryKt.startIncrementKeyboardTranspose(SPAction.Companion),
                EventFactoryKt.stopIncrementKeyboardTranspose(SPAction.Companion),
                MapsKt.emptyMap()),
            new IncDecButtonState(
                ImageKey.IconPlusminusMinus.INSTANCE,
                !keyboardTranspose.isMinimum(),
                EventFactoryKt.decrementKeyboardTranspose(SPAction.Companion),
                EventFactoryKt.startDecrementKeyboardTranspose(SPAction.Companion),
                EventFactoryKt.stopDecrementKeyboardTranspose(SPAction.Companion),
                MapsKt.emptyMap()),
            keyboardHeight,
            MapsKt.emptyMap());

        return new DetailSideListTileState(
            new DetailSideListTileState.Content.KeyboardWithIncdec(tileState),
            MapsKt.emptyMap());
    }

    /**
     * Runs the same three gates as createTransposeItem, in the same order, and that method never
     * returns null once they pass. This explanation therefore appears exactly when the song or
     * preset tile does, and a change to either set of gates must be copied to the other.
     */
    public static final DetailSideListTileState createSongTransposeExplanation(AppState state, TextFormatter formatter) {
        if (state.getSpec().getBendRangeMode() == BendRangeMode.No) {
            return null;
        }

        // Sessions whose mode reports transpose disabled, and both PDF modes, get no song
        // transpose.
        if (state.getSong().getSessionMode().isTransposeDisabled() || (state.getSong().getSessionMode() == SessionMode.PresetPDF) || (state.getSong().getSessionMode() == SessionMode.UserPDF)) {
            return null;
        }

        // Without MinMaxTwelveMode, a mode that requires song transpose support is skipped as
        // well.
        if ((state.getSpec().getMinMaxTwelveMode() == MinMaxTwelveMode.No) && state.getSong().getSessionMode().requiresSongTransposeSupport()) {
            return null;
        }

        return new DetailSideListTileState(
            new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                formatter.formatCaption("LSKey_Msg_SongTransposeExplanation", state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * The first gate matches the keyboard tile, so with BendRangeMode No neither keyboard nor song
     * transpose is offered.
     */
    public static final DetailSideListTileState createTransposeItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getBendRangeMode() == BendRangeMode.No) {
            return null;
        }

        if (state.getSong().getSessionMode().isTransposeDisabled() || (state.getSong().getSessionMode() == SessionMode.PresetPDF) || (state.getSong().getSessionMode() == SessionMode.UserPDF)) {
            return null;
        }

        if ((state.getSpec().getMinMaxTwelveMode() == MinMaxTwelveMode.No) && state.getSong().getSessionMode().requiresSongTransposeSupport()) {
            return null;
        }

        // Audio sessions edit the song's audio transpose; every other mode reaches
        // createPresetTransposeItem and edits its MIDI transpose. The two tiles share the caption,
        // the setSongTranspose action and the step actions, and differ only in the LongValue read
        // and the ActionType.
        return (state.getSong().getSessionMode().isAudio()) ? createSongTransposeItem(state, formatter)
                                          : createPresetTransposeItem(state, formatter);
    }

    /**
     * Order is keyboard transpose and its two possible explanations, then song or preset transpose
     * and its explanation, then master transpose, then the NoStyle tile for specs without keyboard
     * transpose.
     */
    public static final List collectItems(AppState state, TextFormatter formatter) {
        return CollectionsKt.filterNotNull(CollectionsKt.listOf(
            createKeyboardTransposeItem(state, formatter),
            createKeyboardTransposeExplanation(state, formatter),
            createKeyboardTransposeNoStyleExplanation(state, formatter),
            createTransposeItem(state, formatter),
            createSongTransposeExplanation(state, formatter),
            createGeneralTransposeItem(state, formatter),
            createKeyboardTransposeNoStyleItem(state, formatter)
        ));
    }

    /**
     * Returns an explanation tile, not a keyboard, carrying the NoStyle message. It appears only
     * with master transpose support, without style transpose and without keyboard transpose, so it
     * never appears together with createKeyboardTransposeNoStyleExplanation.
     */
    public static final DetailSideListTileState createKeyboardTransposeNoStyleItem(AppState state, TextFormatter formatter) {
        if ((state.getSpec().getMinMaxSixOrOff() == MinMaxSixOrOff.No) || (state.getSpec().getScrollFlag() == ScrollFlag.Yes) || (state.getSpec().getBendRangeMode() != BendRangeMode.No)) {
            return null;
        }

        // Uses the same message key as createKeyboardTransposeNoStyleExplanation, so either path
        // shows identical text.
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                formatter.formatCaption("LSKey_Msg_KeyboardTransposeExplanationNoStyle", state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Shown whenever MinMaxSixOrOff is not No, whatever the session mode or BendRangeMode, so it
     * can be the only transpose control on the page.
     */
    public static final DetailSideListTileState createGeneralTransposeItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getMinMaxSixOrOff() == MinMaxSixOrOff.No) {
            return null;
        }

        // Master transpose is read from utility state, as keyboard transpose is, so it is
        // unaffected by the song that is loaded.
        LongValue transposeRange = state.getUtility().getMasterTranspose();

        String prefix = (transposeRange.getValue() > 0) ? "+" : "";
        // The lower keyboard position is fixed at 6 here instead of depending on the range start;
        // a master value of -6 sits at position 6 and +6 at 18.
        TransposeKeyboardState transposeKeyboardState = new TransposeKeyboardState(
            TransposeKeyboardType.MinMaxTwelve.INSTANCE,
            0d,
            0d,
            ActionType.ActionTypeSetTransposeMaster.INSTANCE,
            EventFactoryKt.setMasterTranspose(SPAction.Companion),
            null,
            transposeRange.getValue() + 12,
            false,
            6,
            transposeRange.getRange().getEndInclusive() + 12,
            true,
            MapsKt.emptyMap());

        // As in the other keyboard tiles, the height is read back from the built keyboard state
        // and passed to the tile.
        double keyboardHeight = transposeKeyboardState.getHeight();

        // The caption is the plain Transpose key, and the step actions are the master-transpose
        // ones, kept separate from the song and keyboard actions.
        KeyboardWithIncdecTileState tileState = new KeyboardWithIncdecTileState(
            formatter.formatCaption("LSKey_UI_Transpose", state),
            prefix + transposeRange.getValue(),
            transposeKeyboardState,
            new IncDecButtonState(
                ImageKey.IconPlusminusPlus.INSTANCE,
                !transposeRange.isMaximum(),
                EventFactoryKt.incrementMasterTranspose(SPAction.Companion),
                EventFactoryKt.startIncrementMasterTranspose(SPAction.Companion),
                EventFactoryKt.stopIncrementMasterTranspose(SPAction.Companion),
                MapsKt.emptyMap()),
            new IncDecButtonState(
                ImageKey.IconPlusminusMinus.INSTANCE,
                !transposeRange.isMinimum(),
                EventFactoryKt.decrementMasterTranspose(SPAction.Companion),
                EventFactoryKt.startDecrementMasterTranspose(SPAction.Companion),
                EventFactoryKt.stopDecrementMasterTranspose(SPAction.Companion),
                MapsKt.emptyMap()),
            keyboardHeight,
            MapsKt.emptyMap());

        return new DetailSideListTileState(
            new DetailSideListTileState.Content.KeyboardWithIncdec(tileState),
            MapsKt.emptyMap());

    }

    /**
     * Mirrors createSongTransposeItem but reads the song's MIDI transpose and tags the keyboard
     * with ActionTypeSetTransposeSongForMidi; the change action is still setSongTranspose.
     */
    public static final DetailSideListTileState createPresetTransposeItem(AppState state, TextFormatter formatter) {
        LongValue transposeRange = state.getSong().getMidiTranspose();

        String prefix = (transposeRange.getValue() > 0) ? "+" : "";
        // With a MIDI range of -12..12 the lower position is 0; any other start gives 6. A value
        // of 4 maps to position 16.
        TransposeKeyboardState transposeKeyboardState = new TransposeKeyboardState(
            TransposeKeyboardType.MinMaxTwelve.INSTANCE,
            0d,
            0d,
            ActionType.ActionTypeSetTransposeSongForMidi.INSTANCE,
            EventFactoryKt.setSongTranspose(SPAction.Companion),
            null,
            transposeRange.getValue() + 12,
            false,
            (transposeRange.getRange().getStart() == -12L) ? 0 : 6,
            transposeRange.getRange().getEndInclusive() + 12,
            true,
            MapsKt.emptyMap());

        double keyboardHeight = transposeKeyboardState.getHeight();

        KeyboardWithIncdecTileState tileState = new KeyboardWithIncdecTileState(
            formatter.formatCaption("LSKey_UI_Song", state),
            prefix + transposeRange.getValue(),
            transposeKeyboardState,
            new IncDecButtonState(
                ImageKey.IconPlusminusPlus.INSTANCE,
                !transposeRange.isMaximum(),
                EventFactoryKt.incrementSongTranspose(SPAction.Companion),
                EventFactoryKt.startIncrementSongTranspose(SPAction.Companion),
                EventFactoryKt.stopIncrementSongTranspose(SPAction.Companion),
                MapsKt.emptyMap()),
            new IncDecButtonState(
                ImageKey.IconPlusminusMinus.INSTANCE,
                !transposeRange.isMinimum(),
                EventFactoryKt.decrementSongTranspose(SPAction.Companion),
                EventFactoryKt.startDecrementSongTranspose(SPAction.Companion),
                EventFactoryKt.stopDecrementSongTranspose(SPAction.Companion),
                MapsKt.emptyMap()),
            keyboardHeight,
            MapsKt.emptyMap());

        return new DetailSideListTileState(
            new DetailSideListTileState.Content.KeyboardWithIncdec(tileState),
            MapsKt.emptyMap());
    }
}
