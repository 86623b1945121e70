package app.bridge;

import reactive.Observable;

/**
 * Extended by InputAttacher; the input is exposed as an Observable.
 */
public interface InputSource {

    Observable getInput();

}
