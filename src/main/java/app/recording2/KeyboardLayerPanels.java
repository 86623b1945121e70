/*
 * Turns AppState into view states for the recording screen's part panels: three keyboard panels
 * (Layer, Left, Main), a Style panel, and a row of per-channel voice icons. Each keyboard panel
 * reads the part's voice icon, whether the part is in the MIDI recording target set, and the
 * channel picker's target and selection. From these it builds a record toggle button, a channel
 * button and a channel picker. buildLabels supplies the picker entries and narrows them while the
 * route is in the style segment. channelItems pairs keyboard parts with MIDI channels by position
 * and asks channelState for each one's status.
 */
package app.recording2;

import com.dalratix.kotlinmidirulelib.MIDIChannel;
import com.dalratix.kotlinmidirulelib.MIDIVoice;

import app.action2.ActionType;
import app.action2.ChannelStatus;
import app.action2.FramedTextButtonState;
import images.ImageKey;
import app.action2.RecordStyleState;
import app.action2.RecordVoiceState;
import app.action2.SPAction;
import app.action2.TextPickerState;
import app.action2.VoiceIconState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.entity2.VoiceIcon;
import app.mapping.InstrumentMapper;
import app.mapping.VoiceRegistry;
import app.model3.AppMode;
import app.settings7.LockFlag;
import app.song.MidiInputChannel;
import app.state.AppState;
import app.state.KeyboardPart;
import app.state.KeyboardPart2;
import app.state.RouteRulesKt;
import app.style.Style;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Holds only static builders; being abstract keeps it from being instantiated.
 */
public abstract class KeyboardLayerPanels {

    /**
     * keyboardLayer, keyboardLeft, keyboardMain, style and layerItems are thin aliases that
     * delegate straight to the build methods below, so either name gives the same result.
     */
    public static final RecordVoiceState keyboardLayer(AppState state, TextFormatter textFormatter) {
        return buildLayerPanel(state, textFormatter);
    }

    public static final RecordVoiceState keyboardLeft(AppState state, TextFormatter textFormatter) {
        return buildLeftPanel(state, textFormatter);
    }

    public static final RecordVoiceState keyboardMain(AppState state, TextFormatter textFormatter) {
        return buildMainPanel(state, textFormatter);
    }

    public static final RecordStyleState style(AppState state, TextFormatter textFormatter) {
        return buildStylePanel(state, textFormatter);
    }

    public static final List<VoiceIconState> layerItems(AppState state, TextFormatter textFormatter) {
        return channelItems(state, textFormatter);
    }

    /**
     * Reads the recording's per-channel has-data map; a channel missing from the map counts as
     * having no data, so the result is false rather than a NullPointerException from unboxing.
     */
    public static final boolean isChannelOn(AppState state, MIDIChannel ch) {
        Boolean hasData = state.getRecording().getChannelHasData().get(ch);
        return hasData == null ? false : hasData.booleanValue();
    }

    /**
     * Builds the Layer panel; buildLeftPanel and buildMainPanel repeat these steps with their own
     * part, caption key, toggle action and channel action, so a change here usually has to be made
     * in all three.
     */
    public static final RecordVoiceState buildLayerPanel(AppState state, TextFormatter textFormatter) {
        VoiceIcon voiceIcon = state.getPart().getVoiceIconOf(KeyboardPart.KeyboardLayer);
        String iconId = voiceIcon != null ? voiceIcon.getIconID() : null;
        // The picker's selected index is read from the same state by all three keyboard panels; it
        // only affects this panel's label while the picker is open on the Layer target.
        Integer channel = state.getRecording().getSelectedIndexOfPicker();
        RecordVoiceState.RecordVoiceStateCompanion companion = RecordVoiceState.RecordVoiceStateCompanion;
        String caption = textFormatter.formatCaption("LSKey_UI_Layer", state);
        // With no voice icon for the part, the icon falls back to the legacy small main-voice
        // image; with an icon ID, the registry lookup decides the key.
        ImageKey iconKey = iconId != null ? VoiceRegistry.findVoiceKey(MIDIVoice.Companion, iconId) : ImageKey.IconVoiceMainSmallOtherLegacy.Companion.getInstance();
        FramedTextButtonState.Companion companion2 = FramedTextButtonState.Companion;
        // The record button title and isRecording both test whether Layer is in the MIDI recording
        // target set; the button itself is always enabled.
        String recordButtonTitle = state.getRecording().getMidiRecordingTargets().getSet().contains(KeyboardPart2.Layer) ? textFormatter.formatCaption("LSKey_UI_Recording_Title", state) : textFormatter.formatCaption("LSKey_UI_Recording_Off", state);
        FramedTextButtonState recordButton = new FramedTextButtonState(recordButtonTitle, true, EventFactoryKt.toggleLayerRecording(SPAction.Companion), MapsKt.emptyMap());
        boolean isRecording = state.getRecording().getMidiRecordingTargets().getSet().contains(KeyboardPart2.Layer);
        // While the picker targets Layer and has a selection, the selected index is shown
        // directly, with 0 shown as "-" (selection 3 gives "3"); otherwise the label comes from
        // the part's configured input channel, "-" when it is Off and its one-based number
        // otherwise (a channel numbered 5 gives "5").
        String channelLabel = (channel == null || state.getRecording().getMidiPickerTarget() != KeyboardPart2.Layer) ? state.getRecording().channelFor(KeyboardPart.KeyboardLayer) != MidiInputChannel.Off ? String.valueOf(state.getRecording().channelFor(KeyboardPart.KeyboardLayer).getOneBasedNumber()) : "-" : channel.intValue() != 0 ? channel.toString() : "-";
        FramedTextButtonState channelButton = new FramedTextButtonState(channelLabel, true, EventFactoryKt.selectLayerChannel(SPAction.Companion), MapsKt.emptyMap());
        TextPickerState.Companion companion4 = TextPickerState.Companion;
        // The picker entries come from buildLabels, so they shrink to Off plus the channels
        // numbered below 9 while the route is in the style segment.
        List labels = buildLabels(state);
        // The picker's current value is the one-based number of the part's configured channel, not
        // the transient picker selection used for the label above.
        long oneBasedNumber = state.getRecording().channelFor(KeyboardPart.KeyboardLayer).getOneBasedNumber();
        ActionType.SetRecordingChannel setRecordingChannel = ActionType.SetRecordingChannel.INSTANCE;
        TextPickerState textPickerState = new TextPickerState("", labels, oneBasedNumber, setRecordingChannel, null, MapsKt.emptyMap());
        // Open only when the recording's picker target is Layer; since there is a single picker
        // target, at most one of the three keyboard panels reports an open picker.
        boolean pickerOpen = state.getRecording().getMidiPickerTarget() == KeyboardPart2.Layer;
        return new RecordVoiceState(caption, iconKey, recordButton, isRecording, channelButton, textPickerState, pickerOpen, MapsKt.emptyMap());
    }

    /**
     * Same construction as buildLayerPanel for the Left part, using KeyboardPart.KeyboardLeft for
     * the icon and channel and KeyboardPart2.Left for recording and picker targets.
     */
    public static final RecordVoiceState buildLeftPanel(AppState state, TextFormatter textFormatter) {
        VoiceIcon voiceIcon = state.getPart().getVoiceIconOf(KeyboardPart.KeyboardLeft);
        String iconId = voiceIcon != null ? voiceIcon.getIconID() : null;
        Integer channel = state.getRecording().getSelectedIndexOfPicker();
        RecordVoiceState.RecordVoiceStateCompanion companion = RecordVoiceState.RecordVoiceStateCompanion;
        String caption = textFormatter.formatCaption("LSKey_UI_Left", state);
        ImageKey iconKey = iconId != null ? VoiceRegistry.findVoiceKey(MIDIVoice.Companion, iconId) : ImageKey.IconVoiceMainSmallOtherLegacy.Companion.getInstance();
        FramedTextButtonState.Companion companion2 = FramedTextButtonState.Companion;
        String recordButtonTitle = state.getRecording().getMidiRecordingTargets().getSet().contains(KeyboardPart2.Left) ? textFormatter.formatCaption("LSKey_UI_Recording_Title", state) : textFormatter.formatCaption("LSKey_UI_Recording_Off", state);
        FramedTextButtonState recordButton = new FramedTextButtonState(recordButtonTitle, true, EventFactoryKt.toggleLeftRecording(SPAction.Companion), MapsKt.emptyMap());
        boolean isRecording = state.getRecording().getMidiRecordingTargets().getSet().contains(KeyboardPart2.Left);
        String channelLabel = (channel == null || state.getRecording().getMidiPickerTarget() != KeyboardPart2.Left) ? state.getRecording().channelFor(KeyboardPart.KeyboardLeft) != MidiInputChannel.Off ? String.valueOf(state.getRecording().channelFor(KeyboardPart.KeyboardLeft).getOneBasedNumber()) : "-" : channel.intValue() != 0 ? channel.toString() : "-";
        FramedTextButtonState channelButton = new FramedTextButtonState(channelLabel, true, EventFactoryKt.selectLeftChannel(SPAction.Companion), MapsKt.emptyMap());
        TextPickerState.Companion companion4 = TextPickerState.Companion;
        List labels = buildLabels(state);
        long oneBasedNumber = state.getRecording().channelFor(KeyboardPart.KeyboardLeft).getOneBasedNumber();
        ActionType.SetRecordingChannel setRecordingChannel = ActionType.SetRecordingChannel.INSTANCE;
        TextPickerState textPickerState = new TextPickerState("", labels, oneBasedNumber, setRecordingChannel, null, MapsKt.emptyMap());
        boolean pickerOpen = state.getRecording().getMidiPickerTarget() == KeyboardPart2.Left;
        return new RecordVoiceState(caption, iconKey, recordButton, isRecording, channelButton, textPickerState, pickerOpen, MapsKt.emptyMap());
    }

    /**
     * Same construction as buildLayerPanel for the Main part, using KeyboardPart.KeyboardMain and
     * KeyboardPart2.Main.
     */
    public static final RecordVoiceState buildMainPanel(AppState state, TextFormatter textFormatter) {
        VoiceIcon voiceIcon = state.getPart().getVoiceIconOf(KeyboardPart.KeyboardMain);
        String iconId = voiceIcon != null ? voiceIcon.getIconID() : null;
        Integer channel = state.getRecording().getSelectedIndexOfPicker();
        RecordVoiceState.RecordVoiceStateCompanion companion = RecordVoiceState.RecordVoiceStateCompanion;
        String caption = textFormatter.formatCaption("LSKey_UI_Main", state);
        ImageKey iconKey = iconId != null ? VoiceRegistry.findVoiceKey(MIDIVoice.Companion, iconId) : ImageKey.IconVoiceMainSmallOtherLegacy.Companion.getInstance();
        FramedTextButtonState.Companion companion2 = FramedTextButtonState.Companion;
        String recordButtonTitle = state.getRecording().getMidiRecordingTargets().getSet().contains(KeyboardPart2.Main) ? textFormatter.formatCaption("LSKey_UI_Recording_Title", state) : textFormatter.formatCaption("LSKey_UI_Recording_Off", state);
        FramedTextButtonState recordButton = new FramedTextButtonState(recordButtonTitle, true, EventFactoryKt.toggleMainRecording(SPAction.Companion), MapsKt.emptyMap());
        boolean isRecording = state.getRecording().getMidiRecordingTargets().getSet().contains(KeyboardPart2.Main);
        String channelLabel = (channel == null || state.getRecording().getMidiPickerTarget() != KeyboardPart2.Main) ? state.getRecording().channelFor(KeyboardPart.KeyboardMain) != MidiInputChannel.Off ? String.valueOf(state.getRecording().channelFor(KeyboardPart.KeyboardMain).getOneBasedNumber()) : "-" : channel.intValue() != 0 ? channel.toString() : "-";
        FramedTextButtonState channelButton = new FramedTextButtonState(channelLabel, true, EventFactoryKt.selectMainChannel(SPAction.Companion), MapsKt.emptyMap());
        TextPickerState.Companion companion4 = TextPickerState.Companion;
        List labels = buildLabels(state);
        long oneBasedNumber = state.getRecording().channelFor(KeyboardPart.KeyboardMain).getOneBasedNumber();
        ActionType.SetRecordingChannel setRecordingChannel = ActionType.SetRecordingChannel.INSTANCE;
        TextPickerState textPickerState = new TextPickerState("", labels, oneBasedNumber, setRecordingChannel, null, MapsKt.emptyMap());
        boolean pickerOpen = state.getRecording().getMidiPickerTarget() == KeyboardPart2.Main;
        return new RecordVoiceState(caption, iconKey, recordButton, isRecording, channelButton, textPickerState, pickerOpen, MapsKt.emptyMap());
    }

    /**
     * Builds picker labels in MidiInputChannel declaration order, writing "-" for Off and the
     * one-based number for every other channel.
     */
    public static final List<String> buildLabels(AppState state) {
        boolean styleMode = RouteRulesKt.hasStepInSegment(state.getAppMode().getRoute(), AppMode.StyleMain.INSTANCE);
        ArrayList<String> labels;
        if (styleMode) {
            // In style mode only "Off" and channels below 9 can be picked
            ArrayList<MidiInputChannel> available = new ArrayList<>();
            for (MidiInputChannel inputChannel : MidiInputChannel.values()) {
                if (inputChannel == MidiInputChannel.Off || inputChannel.getOneBasedNumber() < 9L) {
                    available.add(inputChannel);
                }
            }
            labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(available, 10));
            for (MidiInputChannel inputChannel : available) {
                labels.add(inputChannel == MidiInputChannel.Off ? "-" : String.valueOf(inputChannel.getOneBasedNumber()));
            }
        } else {
            // Outside style mode every input channel gets a label, so the channels numbered 9 and
            // above that style mode drops appear here.
            MidiInputChannel[] inputChannels = MidiInputChannel.values();
            labels = new ArrayList<>(inputChannels.length);
            for (MidiInputChannel inputChannel : inputChannels) {
                labels.add(inputChannel == MidiInputChannel.Off ? "-" : String.valueOf(inputChannel.getOneBasedNumber()));
            }
        }
        return labels;
    }

    /**
     * Builds the Style panel: caption, an icon derived from the current style, a record toggle,
     * and whether Style is a recording target.
     */
    public static final RecordStyleState buildStylePanel(AppState state, TextFormatter textFormatter) {
        Style style = state.getStyle().getCurrentStyle();
        RecordStyleState.Companion companion = RecordStyleState.Companion;
        String caption = textFormatter.formatCaption("LSKey_UI_Style", state);
        // With no current style, or when toTuning yields null, the icon falls back to
        // ImageKey.fromValue(0).
        ImageKey iconKey = style != null ? InstrumentMapper.toTuning(style) : null;
        if (iconKey == null) {
            iconKey = ImageKey.Companion.fromValue(0);
        }
        FramedTextButtonState.Companion companion2 = FramedTextButtonState.Companion;
        String recordingLabel = state.getRecording().getMidiRecordingTargets().getSet().contains(KeyboardPart2.Style) ? textFormatter.formatCaption("LSKey_UI_Recording_Title", state) : textFormatter.formatCaption("LSKey_UI_Recording_Off", state);
        // Unlike the keyboard panels, whose record buttons are always enabled, the Style record
        // button is enabled only when isStyleRecordable holds.
        boolean styleEnabled = isStyleRecordable(state);
        // The channel range text is the fixed string "9-16", not anything read from state.
        return new RecordStyleState(caption, iconKey, new FramedTextButtonState(recordingLabel, styleEnabled, EventFactoryKt.toggleStyleRecording(SPAction.Companion), MapsKt.emptyMap()), state.getRecording().getMidiRecordingTargets().getSet().contains(KeyboardPart2.Style), "9-16", MapsKt.emptyMap());
    }

    /**
     * True when the route has a StyleMain step in its segment or the spec's lock flag is Yes;
     * either alone is enough.
     */
    public static final boolean isStyleRecordable(AppState state) {
        return RouteRulesKt.hasStepInSegment(state.getAppMode().getRoute(), AppMode.StyleMain.INSTANCE) || state.getSpec().getLockFlag() == LockFlag.Yes;
    }

    /**
     * Decides one channel's status in priority order: recording, then no data, then playing or
     * muted by the part's on/off switch. For example, a channel whose picker target is supported
     * reports RECORDING even when it has no data yet.
     */
    public static final ChannelStatus channelState(AppState state, MIDIChannel channel, KeyboardPart part) {
        KeyboardPart2 target = state.getRecording().pickerTargetFor(channel);
        if (target != null && state.getRecording().supportsTarget(target)) {
            return ChannelStatus.RecordingStatus.RECORDING;
        }
        if (!isChannelOn(state, channel)) {
            return ChannelStatus.NoDataStatus.NO_DATA;
        }
        // The on/off check uses the passed part, not the channel, so callers must pair the two
        // correctly, as channelItems does by position.
        return state.getPart().getOnOffOf(part).isOn() ? ChannelStatus.PlayingStatus.PLAYING : ChannelStatus.MuteStatus.MUTE;
    }

    /**
     * Returns null for a null icon ID; otherwise the registry lookup result, which channelItems
     * still checks for null.
     */
    public static final ImageKey voiceOf(String iconId) {
        MIDIVoice.Companion companion = MIDIVoice.Companion;
        if (iconId == null) {
            return null;
        }
        return VoiceRegistry.findVoiceKey(companion, iconId);
    }

    /**
     * Builds one voice-icon cell per keyboard part, in keyboardParts() order, labelled "1", "2"
     * and so on from its position.
     */
    public static final List<VoiceIconState> channelItems(AppState state, TextFormatter textFormatter) {
        List parts = KeyboardPart.Parts.keyboardParts();
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        int position = 0;
        for (Object item : parts) {
            int index = position;
            position++;
            // Guards the int counter against overflowing past Integer.MAX_VALUE, the same check
            // Kotlin's indexed loops make; it cannot trigger for a short list.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            KeyboardPart part = (KeyboardPart) item;
            VoiceIcon voiceIcon = state.getPart().getVoiceIconOf(part);
            // Parts and channels are paired by position, so the first part uses
            // MIDIChannel.values()[0]; there must be at least as many MIDI channels as keyboard
            // parts, or this index throws ArrayIndexOutOfBoundsException.
            MIDIChannel channel = MIDIChannel.values()[index];
            ChannelStatus status = channelState(state, channel, part);
            ImageKey voiceKey = voiceOf(voiceIcon != null ? voiceIcon.getIconID() : null);
            // The icon is the part's voice key only when the channel has data, the part has a
            // voice icon and the lookup found a key; every other case shows ImageKey.fromValue(0).
            items.add(new VoiceIconState(String.valueOf(index + 1), isChannelOn(state, channel) ? voiceIcon != null && voiceKey != null ? voiceKey : ImageKey.Companion.fromValue(0) : ImageKey.Companion.fromValue(0), status, MapsKt.emptyMap()));
        }
        return (List) items;
    }
}
