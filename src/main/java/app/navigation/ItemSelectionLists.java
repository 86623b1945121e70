/*
 * Declares three ways to read a list of modes from the app state: all, selected and unselected.
 */
package app.navigation;

import java.util.List;

import app.model3.AppMode;
import app.state.AppState;

public interface ItemSelectionLists {
    List<AppMode> listAll(AppState state);

    List<AppMode> listSelected(AppState state);

    List<AppMode> listUnselected(AppState state);
}
