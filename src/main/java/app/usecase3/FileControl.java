package app.usecase3;

import ze.b_2;

/**
 * open, close and save take no file argument; the target is held by the implementation.
 */
public interface FileControl {
    b_2 open();
    b_2 close();
    b_2 save();
}
