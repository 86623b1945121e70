/*
 * Reads a raw-typed Set from a given AppState synchronously through getSelection.
 */
package app.usecase3;

import java.util.Set;

import app.state.AppState;

public interface SelectionProvider {
    Set getSelection(AppState appState);
}
