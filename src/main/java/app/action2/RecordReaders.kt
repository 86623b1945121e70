/*
 * Turns pbandk MessageDecoder input into immutable UI state records, with one builder per record
 * type. Each public read method only forwards to its matching build method. Every build method
 * follows the same path. It seeds one mutable local per field with a default, and
 * decoded.readMessage calls back once per decoded field with the tag number and value. The
 * callback stores the value by tag, then the locals go with the returned unknown-field data to the
 * record's constructor. Nested records reach the callback already decoded, so the build methods
 * share no state and need no call order.
 */
package app.action2

import pbandk.MessageDecoder
import images.ImageKey

/**
 * Holds no fields; every method works only on its arguments and locals.
 */
object RecordReaders {
    /**
     * Entry point for DetailSideListState. The companion is handed on to readMessage, which uses
     * it to decode the record's tags.
     */
    fun readNamedRecord(
        companion: DetailSideListState.Companion,
        decoded: MessageDecoder
    ): DetailSideListState = buildNamedRecord(companion, decoded)

    /**
     * Forwards to buildVariantRecord, whose result carries at most one content variant.
     */
    fun readVariantRecord(
        companion: DetailSideListTileState.Companion,
        decoded: MessageDecoder
    ): DetailSideListTileState = buildVariantRecord(companion, decoded)

    fun readLabeledRecord(
        companion: ExplanationTileState.Companion,
        decoded: MessageDecoder
    ): ExplanationTileState = buildLabeledRecord(companion, decoded)

    fun readFlaggedRecord(
        companion: MasterSideListState.Companion,
        decoded: MessageDecoder
    ): MasterSideListState = buildFlaggedRecord(companion, decoded)

    /**
     * The companion parameter is typed MasterSideListTileState.RECORD rather than a Companion, and
     * it is passed on unchanged.
     */
    fun readWrappedRecord(
        companion: MasterSideListTileState.RECORD,
        decoded: MessageDecoder
    ): MasterSideListTileState = buildWrappedRecord(companion, decoded)

    /**
     * Forwards to buildPagedRecord; its ImageKey fields fall back to ImageKey.fromValue(0) when
     * absent.
     */
    fun readPagedRecord(
        companion: PianoSettingTouchCurveGraphTileState.Companion,
        decoded: MessageDecoder
    ): PianoSettingTouchCurveGraphTileState = buildPagedRecord(companion, decoded)

    fun readTaggedRecord(
        companion: PictureAndExplanationTileState.Companion,
        decoded: MessageDecoder
    ): PictureAndExplanationTileState = buildTaggedRecord(companion, decoded)

    fun readSimpleRecord(
        companion: PictureTileState.Companion,
        decoded: MessageDecoder
    ): PictureTileState = buildSimpleRecord(companion, decoded)

    fun readReferenceRecord(
        companion: StyleFingeringKeyboardTileState.Companion,
        decoded: MessageDecoder
    ): StyleFingeringKeyboardTileState = buildReferenceRecord(companion, decoded)

    /**
     * Forwards to buildLinkedRecord; the switch and the button may each come back null.
     */
    fun readLinkedRecord(
        companion: SwitchButtonTileState.Companion,
        decoded: MessageDecoder
    ): SwitchButtonTileState = buildLinkedRecord(companion, decoded)

    /**
     * Builds a DetailSideListState from the decoder, defaulting each field whose tag never
     * arrives.
     */
    fun buildNamedRecord(
        companion: DetailSideListState.Companion,
        decoded: MessageDecoder
    ): DetailSideListState {
        // Defaults hold when a tag is missing: the title is empty, plain flags are false and the
        // button states are null.
        var title0 = ""
        // Stays null until the first tag 2 value arrives, so a message without tiles never creates
        // a builder.
        var tiles0: pbandk.ListWithSize.Builder<DetailSideListTileState>? = null
        var isScrollable0 = false
        var showAppBarRightTextButton0 = false
        var appBarRightTextButton0: TextButtonState? = null
        var showAppBarRightIconButton0 = false
        var appBarRightIconButton0: IconButtonState? = null
        // These two are Boolean? and stay null when their tag is absent, so callers can tell "not
        // sent" apart from "sent as false".
        var useMasterBackgroundColor0: Boolean? = null
        var isFixedHeight0: Boolean? = null
        // readMessage runs the lambda per decoded field in stream order and returns what it could
        // not map, kept as extraUnknownFields. A tag missing from the when changes no local. A
        // single-value tag that repeats keeps its last value.
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                // Each cast throws ClassCastException if the decoder hands over a value of another
                // type for that tag.
                1 -> title0 = value as String
                // Tag 2 may occur several times, and each value is a Sequence appended to the same
                // builder. For example, chunks of 3 and then 2 tiles yield a 5-tile list in
                // arrival order.
                2 -> tiles0 = (tiles0 ?: pbandk.ListWithSize.Builder<DetailSideListTileState>()).also { it.addAll(value as Sequence<DetailSideListTileState>) }
                3 -> isScrollable0 = value as Boolean
                6 -> showAppBarRightTextButton0 = value as Boolean
                7 -> appBarRightTextButton0 = value as TextButtonState
                527806 -> appBarRightIconButton0 = value as IconButtonState
                204578 -> showAppBarRightIconButton0 = value as Boolean
                641565 -> useMasterBackgroundColor0 = value as Boolean
                268532 -> isFixedHeight0 = value as Boolean
            }
        }
        val title = title0
        // fixed turns the builder into the list stored in the record. It is given null when no tag
        // 2 arrived.
        val tiles = pbandk.ListWithSize.Builder.fixed(tiles0)
        val isScrollable = isScrollable0
        val showAppBarRightTextButton = showAppBarRightTextButton0
        val appBarRightTextButton = appBarRightTextButton0
        val showAppBarRightIconButton = showAppBarRightIconButton0
        val appBarRightIconButton = appBarRightIconButton0
        val useMasterBackgroundColor = useMasterBackgroundColor0
        val isFixedHeight = isFixedHeight0
        // Each show flag and its button are passed separately, so a flag can be true while its
        // button is null. The argument order must match the constructor.
        return DetailSideListState(title, tiles, isScrollable, showAppBarRightTextButton, appBarRightTextButton, showAppBarRightIconButton, appBarRightIconButton, useMasterBackgroundColor, isFixedHeight, extraUnknownFields)
    }

    /**
     * Decodes a tile whose payload is one of many kinds, with each tag mapped to its own Content
     * wrapper.
     */
    fun buildVariantRecord(
        companion: DetailSideListTileState.Companion,
        decoded: MessageDecoder
    ): DetailSideListTileState {
        // Stays null when no listed tag arrives, and the tile is then built with null content.
        var content0: DetailSideListTileState.Content<*>? = null
        // Each matching tag replaces content0, so only the last content tag counts. For example,
        // tag 1 followed by tag 4 leaves a Picture wrapper.
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                1 -> content0 = DetailSideListTileState.Content.Explanation(value as ExplanationTileState)
                2 -> content0 = DetailSideListTileState.Content.PictureAndExplanation(value as PictureAndExplanationTileState)
                3 -> content0 = DetailSideListTileState.Content.WholeSegmentedControl(value as WholeSegmentedControlTileState)
                4 -> content0 = DetailSideListTileState.Content.Picture(value as PictureTileState)
                5 -> content0 = DetailSideListTileState.Content.ValueSelectEntrance(value as ValueSelectEntranceTileState)
                6 -> content0 = DetailSideListTileState.Content.ValueSelect(value as ValueSelectListTileState)
                7 -> content0 = DetailSideListTileState.Content.CenterOriginSlider(value as CenterOriginSliderListTileState)
                8 -> content0 = DetailSideListTileState.Content.OnOffSwitch(value as OnOffSwitchListTileState)
                9 -> content0 = DetailSideListTileState.Content.TitleSegmentedControl(value as TitleSegmentedControlTileState)
                // Tags 11 and 421453 both carry a SectionHeaderTileState. Only the tag picks
                // SectionHeader or SectionHeaderWithBackgroundColor, so swapping them changes the
                // wrapper the tile gets.
                11 -> content0 = DetailSideListTileState.Content.SectionHeader(value as SectionHeaderTileState)
                12 -> content0 = DetailSideListTileState.Content.LeftOriginDivisionSlider(value as LeftOriginDivisionSliderTileState)
                13 -> content0 = DetailSideListTileState.Content.LeftOriginSlider(value as LeftOriginSliderTileState)
                14 -> content0 = DetailSideListTileState.Content.CenterOriginDivisionSlider(value as CenterOriginDivisionSliderListTileState)
                15 -> content0 = DetailSideListTileState.Content.GridSwitches(value as GridSwitchesListTileState)
                16 -> content0 = DetailSideListTileState.Content.LeftOriginSliderWithValueAndIncDec(value as LeftOriginSliderWithValueState)
                17 -> content0 = DetailSideListTileState.Content.CenterOriginDivisionSliderBothTitle(value as CenterOriginDivisionSliderBothTitleListTileState)
                22213 -> content0 = DetailSideListTileState.Content.CenterOriginSliderWithButtonAndIncDec(value as CenterOriginSliderWithExecutionButtonAndIncDecListTileState)
                156135 -> content0 = DetailSideListTileState.Content.StyleFingeringKeyboard(value as StyleFingeringKeyboardTileState)
                283493 -> content0 = DetailSideListTileState.Content.TitleAndTextValue(value as TitleAndTextValueTileState)
                298347 -> content0 = DetailSideListTileState.Content.TransitionBrowser(value as TransitionBrowserTileState)
                // Tag 346313 wraps an IconAndTitleTileState as ListIconAndTitle.
                // buildWrappedRecord wraps the same type differently for master tiles.
                346313 -> content0 = DetailSideListTileState.Content.ListIconAndTitle(value as IconAndTitleTileState)
                421453 -> content0 = DetailSideListTileState.Content.SectionHeaderWithBackgroundColor(value as SectionHeaderTileState)
                423123 -> content0 = DetailSideListTileState.Content.MicInputLevelMeter(value as MicInputLevelMeterTileState)
                423678 -> content0 = DetailSideListTileState.Content.KeyboardWithIncdec(value as KeyboardWithIncdecTileState)
                428936 -> content0 = DetailSideListTileState.Content.PartSelectSegmentedButton(value as PartSelectSegmentedButtonState)
                481325 -> content0 = DetailSideListTileState.Content.SlidePictures(value as SlidePicturesTileState)
                492387 -> content0 = DetailSideListTileState.Content.TextWithIncdec(value as TextWithIncdecState)
                698178 -> content0 = DetailSideListTileState.Content.VerticalSliderWithIncdec(value as VerticalSliderWithIncDecTileState)
                759082 -> content0 = DetailSideListTileState.Content.SwitchButton(value as SwitchButtonTileState)
                786433 -> content0 = DetailSideListTileState.Content.ValueSelectWithScorePattern(value as ValueSelectListWithScorePatternTileState)
                892337 -> content0 = DetailSideListTileState.Content.PdfEntrance(value as PdfEntranceTileState)
                906858 -> content0 = DetailSideListTileState.Content.PianoSettingTouchCurveGraph(value as PianoSettingTouchCurveGraphTileState)
                949289 -> content0 = DetailSideListTileState.Content.ValueSelectPreviousNext(value as ValueSelectPreviousNextTileState)
                954784 -> content0 = DetailSideListTileState.Content.TitleSegmentedControlOctave(value as TitleSegmentedControlOctaveTileState)
            }
        }
        val content = content0
        // Only the chosen wrapper and the unknown-field data reach the constructor; the tag itself
        // is not kept.
        return DetailSideListTileState(content, extraUnknownFields)
    }

    /**
     * Builds the ExplanationTileState that other tiles nest, using a string and an optional flag.
     */
    fun buildLabeledRecord(
        companion: ExplanationTileState.Companion,
        decoded: MessageDecoder
    ): ExplanationTileState {
        var explanation0 = ""
        // Stays null unless tag 425742 arrives, unlike the explanation text, which defaults to an
        // empty string.
        var isPianoRoomSettingExplanation0: Boolean? = null
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                135742 -> explanation0 = value as String
                425742 -> isPianoRoomSettingExplanation0 = value as Boolean
            }
        }
        val explanation = explanation0
        val isPianoRoomSettingExplanation = isPianoRoomSettingExplanation0
        return ExplanationTileState(explanation, isPianoRoomSettingExplanation, extraUnknownFields)
    }

    /**
     * Builds a MasterSideListState in the same way as buildNamedRecord, with its own tag numbers.
     */
    fun buildFlaggedRecord(
        companion: MasterSideListState.Companion,
        decoded: MessageDecoder
    ): MasterSideListState {
        var title0 = ""
        var tiles0: pbandk.ListWithSize.Builder<MasterSideListTileState>? = null
        var showAppBarRightButton0 = false
        var showAppBarRightTextButton0 = false
        var appBarRightButton0: IconButtonState? = null
        var appBarRightTextButton0: TextButtonState? = null
        var showHamburgerButton0 = false
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                1 -> title0 = value as String
                // Tiles come under tag 642684. They accumulate across repeats exactly as in
                // buildNamedRecord, so several chunks concatenate in order.
                642684 -> tiles0 = (tiles0 ?: pbandk.ListWithSize.Builder<MasterSideListTileState>()).also { it.addAll(value as Sequence<MasterSideListTileState>) }
                6 -> showAppBarRightButton0 = value as Boolean
                7 -> showAppBarRightTextButton0 = value as Boolean
                8 -> appBarRightButton0 = value as IconButtonState
                9 -> appBarRightTextButton0 = value as TextButtonState
                // The when matches by value, so the order in which the tags are listed has no
                // effect on decoding.
                4 -> showHamburgerButton0 = value as Boolean
            }
        }
        val title = title0
        val tiles = pbandk.ListWithSize.Builder.fixed(tiles0)
        val showAppBarRightButton = showAppBarRightButton0
        val showAppBarRightTextButton = showAppBarRightTextButton0
        val appBarRightButton = appBarRightButton0
        val appBarRightTextButton = appBarRightTextButton0
        val showHamburgerButton = showHamburgerButton0
        // Both right-button flags and both button states are passed independently; the code does
        // not check them against each other.
        return MasterSideListState(title, tiles, showAppBarRightButton, showAppBarRightTextButton, appBarRightButton, appBarRightTextButton, showHamburgerButton, extraUnknownFields)
    }

    /**
     * Single-slot variant decoding like buildVariantRecord, with only two possible kinds.
     */
    fun buildWrappedRecord(
        companion: MasterSideListTileState.RECORD,
        decoded: MessageDecoder
    ): MasterSideListTileState {
        // Null when neither tag 384113 nor 474266 arrives. If both appear, the later one wins.
        var content0: MasterSideListTileState.Content<*>? = null
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                384113 -> content0 = MasterSideListTileState.Content.SectionHeaderContent(value as SectionHeaderTileState)
                474266 -> content0 = MasterSideListTileState.Content.IconAndTitleContent(value as IconAndTitleTileState)
            }
        }
        val content = content0
        return MasterSideListTileState(content, extraUnknownFields)
    }

    /**
     * Decodes the touch-curve graph tile, which has three ImageKey images, three axis labels and a
     * nested slider.
     */
    fun buildPagedRecord(
        companion: PianoSettingTouchCurveGraphTileState.Companion,
        decoded: MessageDecoder
    ): PianoSettingTouchCurveGraphTileState {
        // Each ImageKey starts from ImageKey.fromValue(0), the value a missing image tag leaves in
        // the record.
        var imageGraph0 = ImageKey.Companion.fromValue(0)
        var imageGraphVerticalAxis0 = ImageKey.Companion.fromValue(0)
        var verticalAxisValueHigh0 = ""
        var verticalAxisValueMiddle0 = ""
        var verticalAxisValueLow0 = ""
        var imageGraphHorizontalAxis0 = ImageKey.Companion.fromValue(0)
        var isSelectFixed0 = false
        var valueText0 = ""
        // The nested slider state stays null when tag 9 is missing.
        var selectFixVelocity0: VerticalSliderWithIncDecTileState? = null
        // Starts at 0.0. Tag 10 must be delivered as a Double, because a boxed Int or Float would
        // fail the cast.
        var valuePercentage0 = 0.0
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                1 -> imageGraph0 = value as ImageKey
                2 -> imageGraphVerticalAxis0 = value as ImageKey
                3 -> verticalAxisValueHigh0 = value as String
                4 -> verticalAxisValueMiddle0 = value as String
                5 -> verticalAxisValueLow0 = value as String
                6 -> imageGraphHorizontalAxis0 = value as ImageKey
                7 -> isSelectFixed0 = value as Boolean
                8 -> valueText0 = value as String
                9 -> selectFixVelocity0 = value as VerticalSliderWithIncDecTileState
                10 -> valuePercentage0 = value as Double
            }
        }
        val imageGraph = imageGraph0
        val imageGraphVerticalAxis = imageGraphVerticalAxis0
        val verticalAxisValueHigh = verticalAxisValueHigh0
        val verticalAxisValueMiddle = verticalAxisValueMiddle0
        val verticalAxisValueLow = verticalAxisValueLow0
        val imageGraphHorizontalAxis = imageGraphHorizontalAxis0
        val isSelectFixed = isSelectFixed0
        val valueText = valueText0
        val selectFixVelocity = selectFixVelocity0
        val valuePercentage = valuePercentage0
        // Ten field values plus unknown fields, passed in the constructor's order.
        return PianoSettingTouchCurveGraphTileState(imageGraph, imageGraphVerticalAxis, verticalAxisValueHigh, verticalAxisValueMiddle, verticalAxisValueLow, imageGraphHorizontalAxis, isSelectFixed, valueText, selectFixVelocity, valuePercentage, extraUnknownFields)
    }

    /**
     * Decodes a picture tile that wraps an optional explanation and two optional swipe actions.
     */
    fun buildTaggedRecord(
        companion: PictureAndExplanationTileState.Companion,
        decoded: MessageDecoder
    ): PictureAndExplanationTileState {
        // Here the whole nested explanation is null when tag 175256 is absent. Inside
        // ExplanationTileState itself, only the text defaults to empty.
        var explanation0: ExplanationTileState? = null
        var imageKey0 = ImageKey.Companion.fromValue(0)
        var swipeUpAction0: SPAction? = null
        var swipeDownAction0: SPAction? = null
        var showAnimation0 = false
        var isBoxFitContain0 = false
        var isLandscape0 = false
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                175256 -> explanation0 = value as ExplanationTileState
                233742 -> imageKey0 = value as ImageKey
                // The up and down swipe actions are independent slots, so either may be set while
                // the other stays null.
                257433 -> swipeUpAction0 = value as SPAction
                574244 -> swipeDownAction0 = value as SPAction
                // Boolean tags listed after this one default to false when absent, as they are
                // plain Booleans here.
                732645 -> showAnimation0 = value as Boolean
                625742 -> isBoxFitContain0 = value as Boolean
                832163 -> isLandscape0 = value as Boolean
            }
        }
        val explanation = explanation0
        val imageKey = imageKey0
        val swipeUpAction = swipeUpAction0
        val swipeDownAction = swipeDownAction0
        val showAnimation = showAnimation0
        val isBoxFitContain = isBoxFitContain0
        val isLandscape = isLandscape0
        // The nested explanation is passed as is; no fields are copied out of it.
        return PictureAndExplanationTileState(explanation, imageKey, swipeUpAction, swipeDownAction, showAnimation, isBoxFitContain, isLandscape, extraUnknownFields)
    }

    /**
     * Decodes a picture tile with a single string field.
     */
    fun buildSimpleRecord(
        companion: PictureTileState.Companion,
        decoded: MessageDecoder
    ): PictureTileState {
        var imageName0 = ""
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                // Tag 1 is the only mapped tag, so a message without it yields an empty imageName.
                1 -> imageName0 = value as String
            }
        }
        val imageName = imageName0
        // Any other tags influence the result only through the unknown-field data.
        return PictureTileState(imageName, extraUnknownFields)
    }

    /**
     * Decodes a keyboard tile from a title and an optional nested FingeringKeyboardState.
     */
    fun buildReferenceRecord(
        companion: StyleFingeringKeyboardTileState.Companion,
        decoded: MessageDecoder
    ): StyleFingeringKeyboardTileState {
        var title0 = ""
        var fingeringKeyboard0: FingeringKeyboardState? = null
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                1 -> title0 = value as String
                // Stays null when tag 2 is missing, and the title alone is then kept.
                2 -> fingeringKeyboard0 = value as FingeringKeyboardState
            }
        }
        val title = title0
        val fingeringKeyboard = fingeringKeyboard0
        return StyleFingeringKeyboardTileState(title, fingeringKeyboard, extraUnknownFields)
    }

    /**
     * Decodes a tile that pairs a switch with a framed text button.
     */
    fun buildLinkedRecord(
        companion: SwitchButtonTileState.Companion,
        decoded: MessageDecoder
    ): SwitchButtonTileState {
        // The title defaults to empty, while the switch and the button stay null until tags 2 and
        // 3 arrive.
        var switchTitle0 = ""
        var onOffSwitch0: OnOffSwitchState? = null
        var button0: FramedTextButtonState? = null
        val extraUnknownFields = decoded.readMessage(companion) { tag, value ->
            when (tag) {
                1 -> switchTitle0 = value as String
                2 -> onOffSwitch0 = value as OnOffSwitchState
                // If tag 3 repeats, the last FramedTextButtonState replaces the earlier ones.
                3 -> button0 = value as FramedTextButtonState
            }
        }
        val switchTitle = switchTitle0
        val onOffSwitch = onOffSwitch0
        val button = button0
        // The switch and the button may each be null, independently of the title.
        return SwitchButtonTileState(switchTitle, onOffSwitch, button, extraUnknownFields)
    }
}
