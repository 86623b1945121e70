/*
 * Decodes four nested pbandk messages: BalanceState holds one BalanceAppBarState and a repeated
 * list of BalancePartState, and each part may hold a BalanceIconState. Each public extension just
 * forwards to an internal body function. A body keeps one local per field, and readMessage's
 * callback fills them by field number. The body then builds the immutable state object and passes
 * on the map readMessage returns as unknownFields. Values arrive already typed and are only cast,
 * so the expected type of each field number must match what the decoder yields.
 */
package app.action2

import pbandk.ByteArr
import pbandk.ListWithSize
import pbandk.MessageDecoder

fun BalanceAppBarState.Companion.decodeSongHelpState(unsafeDecoder: MessageDecoder): BalanceAppBarState =
    decodeHelpStateBody(unsafeDecoder)

fun BalanceIconState.Companion.decodeSongSection(unsafeDecoder: MessageDecoder): BalanceIconState =
    decodeSectionBody(unsafeDecoder)

fun BalancePartState.Companion.decodeSongGroup(unsafeDecoder: MessageDecoder): BalancePartState =
    decodeGroupBody(unsafeDecoder)

fun BalanceState.Companion.decodeSongList(unsafeDecoder: MessageDecoder): BalanceState =
    decodeListBody(unsafeDecoder)

/**
 * If a field number occurs more than once, the last value wins because each branch overwrites its
 * local. An absent title becomes "", while the other four fields stay null.
 */
internal fun BalanceAppBarState.Companion.decodeHelpStateBody(unsafeDecoder: MessageDecoder): BalanceAppBarState {
    var title: String? = null
    var helpOnIconButton: IconButtonState? = null
    var helpOffIconButton: IconButtonState? = null
    var helpButtonTapAction: SPAction? = null
    var appBarRightTextButton: TextButtonState? = null
    val unknownFields = unsafeDecoder.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            514814 -> title = value as String
            198547 -> helpOnIconButton = value as IconButtonState
            957483 -> helpOffIconButton = value as IconButtonState
            688324 -> helpButtonTapAction = value as SPAction
            254584 -> appBarRightTextButton = value as TextButtonState
        }
    }
    return BalanceAppBarState(
        title = title ?: "",
        helpOnIconButton = helpOnIconButton,
        helpOffIconButton = helpOffIconButton,
        helpButtonTapAction = helpButtonTapAction,
        appBarRightTextButton = appBarRightTextButton,
        unknownFields = unknownFields,
    )
}

/**
 * No defaults here: all three fields stay null when absent. The locals feed differently named
 * constructor parameters: icon goes to track, and albumArtworkImage goes to artworkData.
 */
internal fun BalanceIconState.Companion.decodeSectionBody(unsafeDecoder: MessageDecoder): BalanceIconState {
    var icon: IconAndTitleTileState? = null
    var shouldShowAsBackgroundImage: Boolean? = null
    var albumArtworkImage: ByteArr? = null
    val unknownFields = unsafeDecoder.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            321596 -> icon = value as IconAndTitleTileState
            324893 -> shouldShowAsBackgroundImage = value as Boolean
            7489584 -> albumArtworkImage = value as ByteArr
        }
    }
    return BalanceIconState(
        track = icon,
        showAsBackgroundImage = shouldShowAsBackgroundImage,
        artworkData = albumArtworkImage,
        unknownFields = unknownFields,
    )
}

/**
 * Only caption gets a default (""). appBarImage goes to iconState and spinnerState goes to
 * sliderVolume.
 */
internal fun BalancePartState.Companion.decodeGroupBody(unsafeDecoder: MessageDecoder): BalancePartState {
    var appBarImage: BalanceIconState? = null
    var spinnerState: VerticalSliderState? = null
    var caption: String? = null
    val unknownFields = unsafeDecoder.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            328943 -> appBarImage = value as BalanceIconState
            684251 -> spinnerState = value as VerticalSliderState
            862542 -> caption = value as String
        }
    }
    return BalancePartState(
        iconState = appBarImage,
        sliderVolume = spinnerState,
        explanation = caption ?: "",
        unknownFields = unknownFields,
    )
}

internal fun BalanceState.Companion.decodeListBody(unsafeDecoder: MessageDecoder): BalanceState {
    var appBarState: BalanceAppBarState? = null
    // The builder stays null until the first occurrence of field 984751, so a message without
    // parts never allocates one.
    var stackViewItems: ListWithSize.Builder<BalancePartState>? = null
    val unknownFields = unsafeDecoder.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            389247 -> appBarState = value as BalanceAppBarState
            // A repeated field may arrive in several chunks, and each one is appended to the same
            // builder in arrival order. For example, chunks of 2 and 3 parts give 5 parts.
            984751 -> {
                val sequences = value as Sequence<BalancePartState>
                val builder = stackViewItems ?: ListWithSize.Builder<BalancePartState>()
                builder.addAll(sequences)
                stackViewItems = builder
            }
        }
    }
    // ListWithSize.Builder.fixed freezes the collected parts and also receives null when field
    // 984751 never arrived.
    return BalanceState(
        appBarState = appBarState,
        parts = ListWithSize.Builder.fixed(stackViewItems),
        unknownFields = unknownFields,
    )
}
