/*
 * One lookup: reads an AppState and returns pairs, each a Long with a list of Longs.
 */
package app.piano;

import java.util.List;

import app.state.AppState;

public interface QueryResolver {
   List<kotlin.Pair<Long, List<Long>>> findMatches(AppState state);
}
