/*
 * Decodes VoiceMainState, imported under the alias VoiceMainPresenter, from a pbandk
 * MessageDecoder; the public extension only forwards to the internal body. The body keeps one
 * local per field, the readMessage callback assigns them by field number, and the return statement
 * maps them onto constructor parameters. Unlike the Balance decoders, strings start as "",
 * booleans start as false and image keys start as ImageKey.fromValue(0). Only message-typed and
 * action fields stay null when absent.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import images.ImageKey
import app.action2.VoiceMainState as VoiceMainPresenter

fun VoiceMainPresenter.Companion.decodeChordAnalysis(unsafeDecoder: MessageDecoder): VoiceMainPresenter =
    decodeChordAnalysisBody(unsafeDecoder)

/**
 * Repeated occurrences of a scalar field overwrite each other, so the last value wins.
 */
internal fun VoiceMainPresenter.Companion.decodeChordAnalysisBody(unsafeDecoder: MessageDecoder): VoiceMainPresenter {
    var appBar: MainAppBarState? = null
    var toolView: ToolViewState? = null
    var keyboard: SplitKeyboardState? = null
    var asPlaybackButtonVisible = false
    var caption = ""
    var subCaption = ""
    var description = ""
    var hint = ""
    var text = ""
    var title = ""
    var asHidden = false
    var asEnabled = false
    var asSelected = false
    var asWarning = false
    // Absent icons fall back to whatever ImageKey.fromValue yields for 0, not null.
    var icon = ImageKey.fromValue(0)
    var leftIcon = ImageKey.fromValue(0)
    var rightIcon = ImageKey.fromValue(0)
    var pushRowAction: SPAction? = null
    var pushLongCaptionAction: SPAction? = null
    var pushShortCaptionAction: SPAction? = null
    var pushDescriptionAction: SPAction? = null
    var pushBlankAction: SPAction? = null
    var isFocusable = false
    var alert: InformationPopupDialogState? = null
    // The list stays null until field 195321 first arrives.
    var provisions: ListWithSize.Builder<String>? = null
    // Field numbers outside the when change no local; the map readMessage returns is kept as
    // unknownFields.
    val unknownFields = unsafeDecoder.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            725742 -> appBar = value as MainAppBarState
            926842 -> toolView = value as ToolViewState
            147842 -> keyboard = value as SplitKeyboardState
            529257 -> asPlaybackButtonVisible = value as Boolean
            876524 -> caption = value as String
            554893 -> subCaption = value as String
            654314 -> description = value as String
            457521 -> hint = value as String
            351712 -> text = value as String
            164367 -> title = value as String
            426311 -> asHidden = value as Boolean
            613453 -> asEnabled = value as Boolean
            581821 -> asSelected = value as Boolean
            385184 -> asWarning = value as Boolean
            718366 -> icon = value as ImageKey
            456241 -> leftIcon = value as ImageKey
            157313 -> rightIcon = value as ImageKey
            826313 -> pushRowAction = value as SPAction
            475544 -> pushLongCaptionAction = value as SPAction
            726842 -> pushShortCaptionAction = value as SPAction
            179355 -> pushDescriptionAction = value as SPAction
            478952 -> pushBlankAction = value as SPAction
            473456 -> isFocusable = value as Boolean
            378432 -> alert = value as InformationPopupDialogState
            // String chunks are appended across occurrences. For example, ["a"] followed by ["b",
            // "c"] gives three explanations, in that order.
            195321 -> {
                val sequences = value as Sequence<String>
                val builder = provisions ?: ListWithSize.Builder<String>()
                builder.addAll(sequences)
                provisions = builder
            }
        }
    }
    // The local names do not match their targets. asPlaybackButtonVisible feeds isLandscape, and
    // caption/subCaption/description feed the three part titles. hint/text/title feed the voice
    // names, and asHidden through asWarning feed the layer and left flags. The five push actions
    // feed the tap actions in order, and isFocusable feeds isDialogOn. Edit the mapping here, not
    // only the field number.
    return VoiceMainPresenter(
        mainAppbar = appBar,
        toolView = toolView,
        splitKeyboard = keyboard,
        isLandscape = asPlaybackButtonVisible,
        mainPartTitle = caption,
        layerPartTitle = subCaption,
        leftPartTitle = description,
        mainPartVoiceName = hint,
        layerPartVoiceName = text,
        leftPartVoiceName = title,
        isLayerOn = asHidden,
        isLeftOn = asEnabled,
        isEnabledLayerPart = asSelected,
        isEnabledLeftPart = asWarning,
        mainImageKey = icon,
        layerImageKey = leftIcon,
        leftImageKey = rightIcon,
        layerTextButtonTapAction = pushRowAction,
        leftTextButtonTapAction = pushLongCaptionAction,
        mainImageTapAction = pushShortCaptionAction,
        layerImageTapAction = pushDescriptionAction,
        leftImageTapAction = pushBlankAction,
        isDialogOn = isFocusable,
        dialog = alert,
        explanations = ListWithSize.Builder.fixed(provisions),
        unknownFields = unknownFields,
    )
}
