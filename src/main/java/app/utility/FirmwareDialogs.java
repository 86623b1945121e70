/*
 * Builds the confirmation dialog shown after a firmware update finishes. buildDialog sets a
 * localized title and message and a single OK button from okButton. Pressing that button emits an
 * action that switches the app to UtilitySystem mode.
 */
package app.utility;

import kotlin.collections.CollectionsKt;

import app.action2.SPAction;
import app.action2.TextButtonState;
import app.action2.TextDialogState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.model3.AppMode;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class FirmwareDialogs {

    public static final TextDialogState getDialog(final AppState stableState,
                                                  final TextFormatter formatter) {
        return buildDialog(stableState, formatter);
    }

    /**
     * The button is created with true as its second argument, and its action is a mode change to
     * AppMode.UtilitySystem, built through actionFor.
     */
    public static final TextButtonState okButton(AppState stableState,
                                                 TextFormatter formatter) {
        return new TextButtonState(formatter.formatCaption("LSKey_UI_OK", stableState),
                true, EventFactoryKt.actionFor(SPAction.Companion, AppMode.UtilitySystem.INSTANCE), MapsKt.emptyMap());
    }

    public static final TextDialogState buildDialog(final AppState stableState,
                                                    final TextFormatter formatter) {
        // The button list always holds exactly this one button.
        return new TextDialogState(formatter.formatCaption("LSKey_UI_Confirm", stableState),
                formatter.formatCaption("LSKey_Msg_FirmwareUpdateFinished", stableState),
                CollectionsKt.listOf(okButton(stableState, formatter)), MapsKt.emptyMap());
    }
}
