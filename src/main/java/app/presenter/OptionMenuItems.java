/*
 * Builds the side-list tiles for picking the main option MIDI input channel, mirroring
 * AlternateOptionMenuItems with the two selections swapped. Each channel in the option selection
 * becomes a value-select tile captioned through its channel key. A tile is selected when its
 * channel is the current option channel, is enabled per isOptionEnabled and dispatches
 * selectOptionChannel. The tiles are then wrapped as DetailSideListTileState.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.action2.DetailSideListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.MidiChannelKt;
import app.song.MidiInputChannel;
import app.state.AppState;

/**
 * オプションメニュー項目を構築する。
 */
public abstract class OptionMenuItems {

    public static final List<DetailSideListTileState> createOptionItems(AppState state, TextFormatter formatter) {
        return buildOptionItems(state, formatter);
    }

    public static final boolean isOptionEnabled(AppState state, MidiInputChannel option) {
        // The channel currently used as the alternate option is disabled here, Off included.
        if (state.getSong().getAlternateOptionChannelSelection().getSelected() == option) {
            return false;
        }
        // Unlike the alternate menu, there is no lock check. Off is enabled whenever the option
        // Off setting is on, and every other channel is enabled.
        return option != MidiInputChannel.Off || state.getSong().getOptionOffSetting().isOn();
    }

    public static final List<DetailSideListTileState> buildOptionItems(AppState state, TextFormatter formatter) {
        Iterable<MidiInputChannel> channels = (Iterable) state.getSong().getOptionChannelSelection().getOptions();
        Collection tiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (MidiInputChannel option : channels) {
            // Selection is an identity comparison with the current option channel.
            tiles.add(new ValueSelectListTileState(formatter.formatCaption(MidiChannelKt.getChannelKey(option), state), state.getSong().getOptionChannelSelection().getSelected() == option, isOptionEnabled(state, option), false, EventFactoryKt.selectOptionChannel(SPAction.decoder, option), null, null, false, false, true, null, false, null, null, kotlin.collections.MapsKt.emptyMap()));
        }
        Iterable<ValueSelectListTileState> tileStates = (Iterable) tiles;
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(tileStates, 10));
        for (ValueSelectListTileState model : tileStates) {
            items.add(new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(model), kotlin.collections.MapsKt.emptyMap()));
        }
        return (List) items;
    }
}
