/*
 * Tests an AppState and returns a boolean result.
 */
package app.usecase;

import app.state.AppState;

public interface Predicate2 {

  boolean test(AppState appState);
}
