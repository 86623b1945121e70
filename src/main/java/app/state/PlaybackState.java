/*
 * Four playback phases; all() returns a fresh array in declaration order.
 */
package app.state;

public enum PlaybackState {

    Stop,
    Waiting,
    Playing,
    Ending;

    PlaybackState() {
    }

    public static final PlaybackState[] all() {
        return new PlaybackState[]{Stop, Waiting, Playing, Ending};
    }
}
