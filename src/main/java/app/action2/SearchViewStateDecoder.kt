/*
 * Decodes a SearchViewState from a MessageDecoder: parse simply delegates to parseAll, which hands
 * readMessage a callback that sorts each decoded value by its numeric tag into local variables.
 * Once reading ends, those locals and the value readMessage returns are combined into one
 * SearchViewState.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize

object SearchViewStateDecoder {
    /**
     * @return the struct parsed from [group].
     */
    fun parse(
        options: SearchViewState.ParseOptions,
        group: MessageDecoder
    ): SearchViewState =
        parseAll(options = options, group = group)

    /**
     * @return the struct parsed from [group], together with the map collected while grouping its fields.
     */
    fun parseAll(
        options: SearchViewState.ParseOptions,
        group: MessageDecoder
    ): SearchViewState {
        // Declare wire struct fields for the message
        var action: SPAction? = null
        var textFieldState: TextFieldState? = null
        var doneButton: TextButtonState? = null
        // Fields whose tags never arrive keep these starting values, such as false, 0L, an empty
        // key or null.
        var isVisible: Boolean = false
        var listTiles: ListWithSize.Builder<SelectDetailTileState>? = null
        var selectedListIndex: Long = 0L
        var key: String = ""
        var playerState: SongSelectPlayerBarState? = null

        // Store each decoded field value by its tag
        val collectLookup =
            group.readMessage(
                messageCompanion = options,
                fieldFn = { tag: Int, value: Any ->
                    when (tag) {
                        // This field repeats: the builder is created on first sight and each later
                        // occurrence appends, so two sequences of 2 and 3 tiles yield 5.
                        842533 -> {
                            listTiles = (listTiles ?: ListWithSize.Builder()).apply {
                            addAll(value as Sequence<SelectDetailTileState>) }
                        }
                        // For single-valued tags, a later occurrence overwrites an earlier one. A
                        // value of the wrong type makes the cast throw. Tags not listed here are
                        // skipped by this callback.
                        969649 -> playerState = value as SongSelectPlayerBarState
                        826655 -> action = value as SPAction
                        626311 -> isVisible = value as Boolean
                        731532 -> selectedListIndex = value as Long
                        642664 -> key = value as String
                        178432 -> doneButton = value as TextButtonState
                        141843 -> textFieldState = value as TextFieldState
                    }
                }
            )

        // Initialize and return the decoder result
        return SearchViewState(
            closeAction = action,
            textFieldState = textFieldState,
            doneButton = doneButton,
            listViewIsVisible = isVisible,
            listTiles = ListWithSize.Builder.fixed(listTiles),
            selectedListIndex = selectedListIndex,
            key = key,
            playerState = playerState,
            unknownFields = collectLookup
        )
    }
}
