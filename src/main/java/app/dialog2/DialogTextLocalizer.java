/*
 * Resolves the localization keys held in a SimpleMessage into display text, using the store's
 * current app state. localize only forwards to localizeDialog, which rebuilds the message from
 * formatted parts.
 */
package app.dialog2;

import app.dialog.TextFormatter;
import app.model2.SimpleMessage;
import app.store.AppStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DialogTextLocalizer {
    public static final SimpleMessage localize(AppStore appStore, TextFormatter textFormatter, SimpleMessage simpleMessage) {
        return localizeDialog(appStore, textFormatter, simpleMessage);
    }

    // Messages that hold localization keys are resolved to text; others are returned unchanged.
    public static final SimpleMessage localizeDialog(AppStore appStore, TextFormatter textFormatter, SimpleMessage simpleMessage) {
        if (!simpleMessage.isLSKey()) {
            return simpleMessage;
        }
        // The title, each message line and the confirm label all go through the same formatCaption
        // call, and the app state is read again for each call.
        String title = textFormatter.formatCaption(simpleMessage.getTitle(), appStore.getAppState());
        Iterable messages = simpleMessage.getMessages();
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10));
        Iterator iterator = messages.iterator();
        // Message lines keep their order, one formatted string per key.
        while (iterator.hasNext()) {
            destination.add(textFormatter.formatCaption((String) iterator.next(), appStore.getAppState()));
        }
        String confirm = simpleMessage.getConfirm();
        // A null confirm stays null and is not formatted.
        String localizedConfirm = confirm != null ? textFormatter.formatCaption(confirm, appStore.getAppState()) : null;
        return new SimpleMessage(title, (List) destination, localizedConfirm, false);
    }
}
