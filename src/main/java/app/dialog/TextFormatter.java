package app.dialog;

import java.util.List;

import app.state.AppState;
import app.state.Language;

/**
 * The List parameters are raw, so their element types are unchecked.
 */
public interface TextFormatter {
    String formatTitle(String str, Language language);
    String formatHeader(String str, AppState appState, List list);
    String formatFooter(String str, AppState appState, List list);
    String formatCaption(String str, AppState appState);
}
