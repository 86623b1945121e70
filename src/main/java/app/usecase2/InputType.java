/*
 * Lists three input kinds, and allTypes returns a new array of them, MIDI first, on every call.
 */
package app.usecase2;

public enum InputType {
    MIDI,
    Audio,
    None;

    public static final InputType[] allTypes() {
        return new InputType[]{MIDI, Audio, None};
    }
}
