package app.bridge;

import io.reactivex.Observable;

/**
 * Extended by InputAttacher; the input is exposed as an Observable.
 */
public interface InputSource {

    Observable getInput();

}
