/*
 * Collapses KeyboardPart into KeyboardPart2: the three keyboard parts map one to one and all eight
 * style parts become Style; toPart just delegates.
 */
package app.state;

public abstract class PartMapper {
    public static final KeyboardPart2 toPart(KeyboardPart keyboardPart) {
        return PartMapper.mapKeyboardToPart(keyboardPart);
    }

    public static final KeyboardPart2 mapKeyboardToPart(KeyboardPart keyboardPart) {
        switch (keyboardPart) {
            case KeyboardLeft:
                return KeyboardPart2.Left;
            case KeyboardMain:
                return KeyboardPart2.Main;
            case KeyboardLayer:
                return KeyboardPart2.Layer;
            case StyleRhythm1:
            case StyleRhythm2:
            case StyleBass:
            case StyleChord1:
            case StyleChord2:
            case StylePad:
            case StylePhrase1:
            case StylePhrase2:
                return KeyboardPart2.Style;
        }
        // Any unlisted constant yields null; a null argument throws NullPointerException at the
        // switch.
        return null;
    }
}
