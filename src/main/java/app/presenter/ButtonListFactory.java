/*
 * Builds the two buttons of a confirm dialog: Cancel, which dispatches BackAppMode, and Overwrite,
 * which dispatches the user-song title overwrite action. Both captions are formatted against the
 * app state.
 */
package app.presenter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.dialog.TextFormatter;
import app.state.AppState;

public abstract class ButtonListFactory {
    public static final List createButtons(AppState state,
                                           TextFormatter textFormatter) {
        // Only delegates, so createButtons and buildButtons always return the same list.
        return buildButtons(state, textFormatter);
    }

    public static final List buildButtons(AppState state,
                                          TextFormatter textFormatter) {
        // Cancel comes first and Overwrite second. Both buttons are enabled, carry a null payload
        // and have empty extra maps.
        List listOf = CollectionsKt.listOf(new app.action2.TextButtonState[]{
                new app.action2.TextButtonState(textFormatter.formatCaption("LSKey_UI_Cancel", state), true, new SPAction(ActionType.BackAppMode.INSTANCE, null, kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap()),
                new TextButtonState(textFormatter.formatCaption("LSKey_UI_Overwrite", state), true, new SPAction(ActionType.ActionTypeSetUserSongEditTitleOverwrite.INSTANCE, null, kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap())
        });
        return listOf;
    }
}
