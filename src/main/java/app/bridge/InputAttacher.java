/*
 * An input source that can also take in another input source through attach.
 */
package app.bridge;

public interface InputAttacher extends InputSource {

    void attach(
            InputSource source
    );

}
