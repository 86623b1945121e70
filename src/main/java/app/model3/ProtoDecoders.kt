/*
 * Turns wire data into AppModeGroup and AppModePath messages. Each public entry point forwards to
 * a private implementation that reads one message through MessageDecoder.readMessage and gathers
 * field 1 into a list builder. The map readMessage returns becomes the message's unknown fields.
 */
package app.model3

import pbandk.ListWithSize
import pbandk.MessageDecoder

fun decodeAppModeGroup(c: AppModeGroup.Companion, g: MessageDecoder):
    AppModeGroup = decodeAppModeGroupImpl(c, g)

fun decodeAppModePath(c: AppModePath.Companion, g: MessageDecoder): AppModePath = decodeAppModePathImpl(c, g)

@Suppress("UNCHECKED_CAST")
private fun decodeAppModeGroupImpl(c: AppModeGroup.Companion, g: MessageDecoder):
    AppModeGroup {
  var items: ListWithSize.Builder<AppMode>? = null
  // The callback runs for each decoded field with its number and value, and no branch acts on
  // numbers other than 1. If field 1 never appears, items stays null and that null is what reaches
  // fixed.
  val fieldMap = g.readMessage(c) { wire, item ->
    when(wire) {
    // A repeated field may arrive in several chunks; collect them all.
    1 -> {
            val builder = items ?: ListWithSize.Builder()
            builder.addAll(item as Sequence<AppMode>)
            items = builder
        }
    }
  }
  return AppModeGroup(ListWithSize.Builder.fixed(items), fieldMap)
}

@Suppress("UNCHECKED_CAST")
private fun decodeAppModePathImpl(c: AppModePath.Companion, g: MessageDecoder): AppModePath {
  var groups: ListWithSize.Builder<AppModeGroup>? = null
  val fieldMap = g.readMessage(c) { wire, item ->
    when(wire) {
    // A repeated field may arrive in several chunks; collect them all.
    1 -> {
            val builder = groups ?: ListWithSize.Builder()
            builder.addAll(item as Sequence<AppModeGroup>)
            groups = builder
        }
    }
  }
  return AppModePath(ListWithSize.Builder.fixed(groups), fieldMap)
}
