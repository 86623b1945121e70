/*
 * Decodes a NavigationState. path starts as null and orientation starts as the value-0 entry.
 * Field 1 sets path, field 2 sets orientation, and any other number survives only in the returned
 * unknown fields.
 */
package app.action2

import app.model3.AppModePath
import app.model3.SPOrientation
import pbandk.MessageDecoder

/**
 * Field decoders for [NavigationState].
 */
public object ListStateDecoders {
  public fun decodeNavigationState(decoder: NavigationState.Decoder, g: MessageDecoder): NavigationState = decodeNavigationStateFields(decoder, g)

  public fun decodeNavigationStateFields(decoder: NavigationState.Decoder, g: MessageDecoder): NavigationState {
    var path: AppModePath? = null

    // fromValue(0) provides the value used when field 2 is missing.
    var orientation: SPOrientation = SPOrientation.fromValue(0)

    val unknownFields = g.readMessage(decoder) { fieldNumber, fieldValue ->
      when (fieldNumber) {
        1 -> {
          path = fieldValue as AppModePath
        }

        2 -> {
          orientation = fieldValue as SPOrientation
        }
      }
    }
    return NavigationState(path = path, orientation = orientation, unknownFields = unknownFields)
  }
}
