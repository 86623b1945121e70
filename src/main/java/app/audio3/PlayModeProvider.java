/*
 * Supplies the current ArrangePatternConfig.
 */
package app.audio3;

import app.ralrerix.ArrangePatternConfig;

public interface PlayModeProvider {
    ArrangePatternConfig getPlayMode();
}
