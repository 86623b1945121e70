package app.audio3;

import app.song.SongItem;

public abstract class EventTextUtils {
    /**
     * Only DeviceAudio items yield text, their song's lyrics. Any other item, and null, yields null.
     */
    public static final String extractText(SongItem event) {
        return event instanceof SongItem.DeviceAudio ?
                ((SongItem.DeviceAudio) event).getSong().getLyrics() : null;
    }

    public static final String getText(SongItem event) {
        return extractText(event);
    }
}
