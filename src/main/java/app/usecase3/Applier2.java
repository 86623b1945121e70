package app.usecase3;

import app.model3.SongDisplayMode;
import ze.b_2;

/**
 * Same shape as Applier, taking a SongDisplayMode.
 */
public interface Applier2 {
    b_2 apply(SongDisplayMode display);
}
