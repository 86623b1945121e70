/*
 * Two text-locale choices; all() returns a fresh array, International first.
 */
package app.state;

public enum TextLocale {
    International,
    Localized;

    TextLocale() {
    }

    public static final TextLocale[] all() {
        return new TextLocale[] {International, Localized};
    }
}
