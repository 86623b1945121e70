/*
 * Converts a long value to a SongDisplayMode by narrowing it to int and passing it to
 * SongDisplayMode.Companion.fromValue.
 */
package app.presenter;

import app.model3.SongDisplayMode;

/**
 * Long値から楽譜表示モードへ変換する。
 */
public abstract class LongToEnumConverter {

    public static final SongDisplayMode convertLongValue(long value) {
        return fromLongValue(value);
    }

    public static final SongDisplayMode fromLongValue(long value) {
        // The (int) cast keeps only the low 32 bits; for example, 4294967297L arrives as 1.
        return SongDisplayMode.Companion.fromValue((int) value);
    }
}
