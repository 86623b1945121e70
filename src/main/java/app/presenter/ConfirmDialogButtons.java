/*
 * Supplies the two buttons of the confirmation dialog for deleting a user song: Cancel, which
 * dispatches BackAppMode, and Delete, which dispatches DeleteUserSong.
 */
package app.presenter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.action2.ActionType;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.dialog.TextFormatter;
import app.state.AppState;

public abstract class ConfirmDialogButtons {
    public static final List<TextButtonState> createConfirmButtons(AppState state, TextFormatter formatter) {
        return buildConfirmButtons(state, formatter);
    }

    public static final List<TextButtonState> buildConfirmButtons(AppState state, TextFormatter formatter) {
        // Both buttons are enabled, and their actions carry a null payload. The list order is
        // Cancel first, then Delete.
        return CollectionsKt.listOf(
                new TextButtonState(formatter.formatCaption("LSKey_UI_Cancel", state), true, new SPAction(ActionType.BackAppMode.INSTANCE,null, kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap()),
                new TextButtonState(formatter.formatCaption("LSKey_UI_Delete", state), true, new SPAction(ActionType.DeleteUserSong.INSTANCE, null,kotlin.collections.MapsKt.emptyMap()), kotlin.collections.MapsKt.emptyMap()));
    }
}
