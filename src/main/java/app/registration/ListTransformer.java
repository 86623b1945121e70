package app.registration;

import app.state.AppState;
import java.util.List;

/**
 * Twelve variants share one signature, and because the List types are raw, the compiler checks no
 * element types, so callers must agree on contents.
 */
public interface ListTransformer {
    List transformA(AppState state, List items);

    List transformB(AppState state, List items);

    List transformC(AppState state, List items);

    List transformD(AppState state, List items);

    List transformE(AppState state, List items);

    List transformF(AppState state, List items);

    List transformG(AppState state, List items);

    List transformH(AppState state, List items);

    List transformI(AppState state, List items);

    List transformJ(AppState state, List items);

    List transformK(AppState state, List items);

    List transformL(AppState state, List items);
}
