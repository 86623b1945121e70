/*
 * Reads a raw-typed Set from a given AppState synchronously through getSelected.
 */
package app.usecase3;

import java.util.Set;

import app.state.AppState;

public interface SelectedProvider {
    Set getSelected(AppState appState);
}
