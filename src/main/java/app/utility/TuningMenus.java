/*
 * Builds the side-list tiles for the tuning page: a master-tune slider with a value label and
 * plus/minus buttons, its explanation, and a scale-tune section with a header, a type selector, a
 * base-note selector and an explanation. collectItems lists them in on-screen order, and
 * filterNotNull drops the ones whose spec gate failed. The two selector tiles show the current
 * choice as a resolved caption and carry a changeAppMode action into a dedicated app mode. The
 * master-tune tile takes its label value and its slider position from separate fields of the
 * utility state.
 */
package app.utility;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.LeftOriginSliderState;
import app.action2.LeftOriginSliderWithValueState;
import app.action2.SPAction;
import app.action2.SectionHeaderTileState;
import images.ImageKey;
import app.action2.IncDecButtonState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.ScaleTuneKt;
import app.mapping.TuneNoteKt;
import app.model3.AppMode;
import app.settings7.ArabicShapingMode;
import app.settings7.OutlineFlag;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class TuningMenus {

    /**
     * Typed wrapper over collectItems, which returns a raw List.
     */
    public static final List<DetailSideListTileState> getTuningItems(AppState state, TextFormatter formatter) {
        return collectItems(state, formatter);
    }

    /**
     * Gated only on OutlineFlag, not on ArabicShapingMode, so its presence is decided
     * independently of the section header and the type selector.
     */
    public static final DetailSideListTileState createScaleTuneBassNoteItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getOutlineFlag() == OutlineFlag.No) {
            return null;
        }

        // The displayed value is the selected base note turned into a caption key by toTuneNoteKey
        // and then resolved by the formatter, so it follows the current language.
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.ValueSelectEntrance(new ValueSelectEntranceTileState(
                formatter.formatCaption("LSKey_UI_ScaleTuneBassNote", state),
                true,
                EventFactoryKt.changeAppMode(SPAction.Companion, AppMode.UtilityScaleTuneBaseNote.INSTANCE),
                false,
                formatter.formatCaption(TuneNoteKt.toTuneNoteKey(state.getUtility().getScaleTuneBaseNote().getSelected()), state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Unconditional, like the master-tune slider, so these two tiles are always present.
     */
    public static final DetailSideListTileState createMasterTuneExplanation(AppState state, TextFormatter formatter) {
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                formatter.formatCaption("LSKey_Msg_MasterTune", state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Uses the same two-flag gate as createScaleTuneItem, so this explanation appears exactly when
     * the section header does.
     */
    public static final DetailSideListTileState createScaleTuneExplanation(AppState state, TextFormatter formatter) {
        if ((state.getSpec().getArabicShapingMode() == ArabicShapingMode.No) || (state.getSpec().getOutlineFlag() == OutlineFlag.No)) {
            return null;
        }

        return new DetailSideListTileState(
            new DetailSideListTileState.Content.Explanation(new ExplanationTileState(
                formatter.formatCaption("LSKey_Msg_ScaleTune", state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Only a section header; the selectors under it are separate tiles, each with its own gate.
     */
    public static final DetailSideListTileState createScaleTuneItem(AppState state, TextFormatter formatter) {
        if ((state.getSpec().getArabicShapingMode() == ArabicShapingMode.No) || (state.getSpec().getOutlineFlag() == OutlineFlag.No)) {
            return null;
        }

        return new DetailSideListTileState(
            new DetailSideListTileState.Content.SectionHeader(new SectionHeaderTileState(
                formatter.formatCaption("LSKey_UI_ScaleTune", state),
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * Requires only ArabicShapingMode. The shown value is the selected scale type mapped to a
     * caption key by toScaleTuneTypeKey and then resolved.
     */
    public static final DetailSideListTileState createScaleTypeItem(AppState state, TextFormatter formatter) {
        if (state.getSpec().getArabicShapingMode() == ArabicShapingMode.No) {
            return null;
        }

        // Selecting the tile dispatches changeAppMode to UtilityScaleTuneType. The true and false
        // flags are fixed and do not depend on state.
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.ValueSelectEntrance(new ValueSelectEntranceTileState(
                formatter.formatCaption("LSKey_UI_Type", state),
                true,
                EventFactoryKt.changeAppMode(SPAction.Companion, AppMode.UtilityScaleTuneType.INSTANCE),
                false,
                formatter.formatCaption(ScaleTuneKt.toScaleTuneTypeKey(state.getUtility().getScaleTuneType().getSelected()), state),
                null,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }

    /**
     * The two master-tune tiles are unconditional and the four scale-tune tiles are optional, so
     * the result holds between two and six tiles.
     */
    public static final List collectItems(AppState state, TextFormatter formatter) {
        return CollectionsKt.filterNotNull(CollectionsKt.listOf(
            createMasterTuneItem(state, formatter),
            createMasterTuneExplanation(state, formatter),
            createScaleTuneItem(state, formatter),
            createScaleTypeItem(state, formatter),
            createScaleTuneBassNoteItem(state, formatter),
            createScaleTuneExplanation(state, formatter)
        ));
    }

    /**
     * The label concatenates a double with " Hz", so a value of 440 is shown as "440.0 Hz". The
     * slider instead uses the separate position value.
     */
    public static final DetailSideListTileState createMasterTuneItem(AppState state, TextFormatter formatter) {
        // Plus is disabled at the maximum and minus at the minimum, each carrying single-step,
        // start and stop actions for master tune. The trailing false flag is fixed.
        return new DetailSideListTileState(
            new DetailSideListTileState.Content.LeftOriginSliderWithValueAndIncDec(new LeftOriginSliderWithValueState(
                formatter.formatCaption("LSKey_UI_MasterTune", state),
                state.getUtility().getMasterTune().getValue().doubleValue() + " Hz",
                new LeftOriginSliderState(
                    state.getUtility().getMasterTune().getPosition().getValue(),
                    true,
                    ActionType.SetMastertune.INSTANCE,
                    EventFactoryKt.setMasterTune(SPAction.Companion),
                    MapsKt.emptyMap()),
                new IncDecButtonState(
                    ImageKey.IconPlusminusPlus.INSTANCE,
                    !state.getUtility().getMasterTune().isMaximum(),
                    EventFactoryKt.incrementMasterTune(SPAction.Companion),
                    EventFactoryKt.startIncrementMasterTune(SPAction.Companion),
                    EventFactoryKt.stopIncrementMasterTune(SPAction.Companion),
                    MapsKt.emptyMap()),
                new IncDecButtonState(
                    ImageKey.IconPlusminusMinus.INSTANCE,
                    !state.getUtility().getMasterTune().isMinimum(),
                    EventFactoryKt.decrementMasterTune(SPAction.Companion),
                    EventFactoryKt.startDecrementMasterTune(SPAction.Companion),
                    EventFactoryKt.stopDecrementMasterTune(SPAction.Companion),
                    MapsKt.emptyMap()),
                false,
                MapsKt.emptyMap())),
            MapsKt.emptyMap());
    }
}
