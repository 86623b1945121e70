package app.usecase3;

import app.settings7.KeyFollowMode;
import ze.b_2;

/**
 * Handles a KeyFollowMode value passed in by the caller.
 */
public interface ActionHandler {
    b_2 handle(KeyFollowMode mode);
}
