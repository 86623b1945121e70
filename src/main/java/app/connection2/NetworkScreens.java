/*
 * Builds the network settings screen. It has explanation tiles for the channel and host-name
 * settings, and an entrance tile showing the selected channel that opens the channel list. A tile
 * showing the current host name opens host-name editing, and a Done button returns to the main
 * connection mode. Each create method forwards to its build method, and each build method reads
 * AppState without changing it.
 */
package app.connection2;

import app.action2.ExplanationTileState;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.action2.ValueSelectEntranceTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.settings7.Channel;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class NetworkScreens {
  private NetworkScreens() {
  }

  public static final ExplanationTileState createNetworkExplanation(AppState state, TextFormatter textFormatter) {
        return buildNetworkExplanation(state, textFormatter);
    }

    public static final ValueSelectEntranceTileState createChannelItem(AppState state, TextFormatter textFormatter) {
        return buildChannelItem(state, textFormatter);
    }

    public static final TextButtonState createDoneButton(AppState state, TextFormatter textFormatter) {
        return buildDoneButton(state, textFormatter);
    }

    public static final TextButtonState createHostNameItem(AppState state, TextFormatter textFormatter) {
        return buildHostNameItem(state, textFormatter);
    }

    public static final ExplanationTileState createHostNameExplanation(AppState state, TextFormatter textFormatter) {
        return buildHostNameExplanation(state, textFormatter);
    }

    public static final ExplanationTileState buildNetworkExplanation(AppState state, TextFormatter textFormatter) {
    return new ExplanationTileState(textFormatter.formatCaption("LSKey_Msg_NetworkChannelExplanation", state), null, MapsKt.emptyMap());
    }

    public static final ValueSelectEntranceTileState buildChannelItem(AppState state, TextFormatter textFormatter) {
    String label = textFormatter.formatCaption("LSKey_UI_Channel", state);
        // The shown value is the selected Channel's toString, the same text the channel list uses
        // for its labels, so the entrance and the list match.
        String value = ((Channel)state.getConnection().getChannelSelection().getSelected()).toString();
        // This opens the channel list, which is built from the same channel selection.
        SPAction action = EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionChannel.INSTANCE);
    return new ValueSelectEntranceTileState(label, true, action,
        false, value, null, MapsKt.emptyMap());
    }

    public static final TextButtonState buildDoneButton(AppState state, TextFormatter textFormatter) {
    return new TextButtonState(textFormatter.formatCaption("LSKey_UI_Done", state),
        true, EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionMain.INSTANCE),
        MapsKt.emptyMap());
    }

    public static final TextButtonState buildHostNameItem(AppState state, TextFormatter textFormatter) {
    // The tile shows getHostName, not the editing copy that the host-name screen reads and
    // validates, so the two can differ while an edit is in progress.
    return new TextButtonState(state.getConnection().getHostName(),
        true,
        EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionHostName.INSTANCE),
        MapsKt.emptyMap());
    }

    public static final ExplanationTileState buildHostNameExplanation(AppState state, TextFormatter textFormatter) {
    return new ExplanationTileState(textFormatter.formatCaption("LSKey_Msg_HostNameExplanation", state), null, MapsKt.emptyMap());
    }
}
