package app.navigation;

import java.util.List;

import app.state.AppState;

/**
 * Lists all, selected and unselected items derived from an app state.
 */
public interface ItemSelectionLists {
    List listAll(AppState state);

    List listSelected(AppState state);

    List listUnselected(AppState state);
}
