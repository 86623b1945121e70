package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder

fun decode(companion: SimpleMessageState.Companion, u: MessageDecoder): SimpleMessageState {
    return companion.decodeFields(u)
}

fun SimpleMessageState.Companion.decodeFields(u: MessageDecoder): SimpleMessageState {
    var title: String = ""
    var tags: ListWithSize.Builder<String>? = null
    var content: String = ""
    var isMD: Boolean = false
    // Collects each decoded field value by its field number
    val decodeResult =
        u.readMessage(this) { fieldNumber: Int, value: Any ->
            when (fieldNumber) {
                // A scalar seen twice keeps its last value. Field numbers not matched below are
                // returned by readMessage as unknown fields.
                874394 -> {
                    title = value as String
                }

                // The list can arrive in several chunks, so each chunk is appended to one builder,
                // created on first use.
                161976 -> {
                    (tags ?: ListWithSize.Builder<String>()).also { tags = it }.addAll(value as Sequence<String>)
                }

                346047 -> {
                    content = value as String
                }

                346048 -> {
                    isMD = value as Boolean
                }
            }
        }

    return SimpleMessageState(
        title = title,
        tags = ListWithSize.Builder.fixed(tags),
        content = content,
        isMD = isMD,
        unknownFields = decodeResult
    )
}
