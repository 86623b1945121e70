/*
 * Turns a set of core errors into dialog state and filters an error set against an exclusion list.
 * toDialogs forwards to toDialogCollection, which maps each error through toErrorDialog in the
 * set's iteration order; excludeErrors forwards to filterErrors. The two paths do not call each
 * other, so an excluded error still gets a dialog unless the set is filtered before dialogs are
 * built.
 */
package app.dialog2;

import app.action2.ErrorDialogsState;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.action2.TextDialogState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.CoreErrorMessages;
import app.state.AppState;

import com.dalratix.sp_front.core.error.CoreError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class CoreErrorMapper {
    public static final ErrorDialogsState toDialogs(Set set, AppState appState, TextFormatter textFormatter) {
        return toDialogCollection(set, appState, textFormatter);
    }

    public static final Set excludeErrors(Set errors, ErrorExclusions exclusions) {
        return filterErrors(errors, exclusions);
    }

    public static final ErrorDialogsState toDialogCollection(Set set, AppState appState, TextFormatter textFormatter) {
        // The list is sized from the set's size, so an empty set gives an ErrorDialogsState with
        // an empty dialog list.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(set, 10));
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            destination.add(toErrorDialog((CoreError) iterator.next(), appState, textFormatter));
        }

        return new ErrorDialogsState((List) destination, kotlin.collections.MapsKt.emptyMap());
    }

    // One dialog per error, with a single OK button that reports the error.
    public static final TextDialogState toErrorDialog(CoreError res, AppState state, TextFormatter formatter) {
        // The title and the button caption both go through formatCaption with the same app state;
        // the body text comes from CoreErrorMessages instead.
        return new TextDialogState(
            formatter.formatCaption(CoreErrorMessages.warningTitleKey(res), state),
            CoreErrorMessages.toLocalizedMessage(res, state, formatter),
            CollectionsKt.listOf(new TextButtonState(formatter.formatCaption("LSKey_UI_OK", state), true, EventFactoryKt.errorEvent(SPAction.decoder, res), kotlin.collections.MapsKt.emptyMap())),
            kotlin.collections.MapsKt.emptyMap()
        );
    }

    public static final Set filterErrors(Set errors, ErrorExclusions exclusions) {
        Collection destination = new ArrayList();
        Iterator iterator = errors.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            CoreError errorType = (CoreError) element;
            // Exclusion uses the list's contains, so it matches by equals. For example, with
            // DefaultErrorExclusions, OtameshiRequireForciblyFlag.INSTANCE is dropped and every
            // other error is kept.
            if (!exclusions.getExcludedErrors().contains(errorType)) {
                destination.add(element);
            }
        }

        // The input is a set, so no duplicates can appear. If every error is excluded, the result
        // is an empty set.
        return CollectionsKt.toSet(destination);
    }
}
