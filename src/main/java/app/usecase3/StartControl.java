package app.usecase3;

import ze.b_2;

/**
 * Single start operation; no matching stop is declared here.
 */
public interface StartControl {
    b_2 start();
}
