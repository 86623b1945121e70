/*
 * Declares two mappings from app state and a desired KeyboardPart to a KeyboardPart.
 */
package app.keyboard;

import app.state.AppState;
import app.state.KeyboardPart;

public interface LayerMapper {

    KeyboardPart mapPart(AppState state , KeyboardPart desired);

    KeyboardPart mapLayer(AppState state , KeyboardPart desired);
}
