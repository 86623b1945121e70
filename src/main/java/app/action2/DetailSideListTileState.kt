/*
 * Models one side-list tile as a protobuf message built on pbandk, whose single `content` field
 * holds at most one of many tile-state cases. Each case is a subclass of the sealed `Content`, and
 * each typed property safe-casts `content` to its own subclass, so at most one of those properties
 * is non-null at a time. The companion gives every instance one shared descriptor and decodes
 * records through `RecordReaders.readVariantRecord`. It also holds a lazily created default
 * instance from `DefaultStateCreator`. `Refs` exposes some of the typed properties, plus the
 * companion descriptor, as callable references.
 */
package app.action2

import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

// Property references to each tile state a DetailSideListTileState can hold,
// plus a bound reference to the message descriptor of its companion.
object Refs
{
	// Each entry here is an unbound property reference, so `OnOffSwitchRef(state)` behaves like
	// `state.onOffSwitch`: it returns the switch state when `content` is the `OnOffSwitch` case,
	// and null for any other case or for null content.
	val OnOffSwitchRef = DetailSideListTileState::onOffSwitch
	val PdfEntranceRef = DetailSideListTileState::pdfEntrance
	val ValueSelectEntranceRef = DetailSideListTileState::valueSelectEntrance
	val ValueSelectRef = DetailSideListTileState::valueSelect
	val ValueSelectPreviousNextRef = DetailSideListTileState::valueSelectPreviousNext
	val CenterOriginSliderWithButtonAndIncDecRef = DetailSideListTileState::centerOriginSliderWithButtonAndIncDec
	val TitleSegmentedControlOctaveRef = DetailSideListTileState::titleSegmentedControlOctave
	val ListIconAndTitleRef = DetailSideListTileState::listIconAndTitle
	val TitleAndTextValueRef = DetailSideListTileState::titleAndTextValue
	val SectionHeaderRef = DetailSideListTileState::sectionHeader
	val SectionHeaderWithBackgroundColorRef = DetailSideListTileState::sectionHeaderWithBackgroundColor
	val WholeSegmentedControlRef = DetailSideListTileState::wholeSegmentedControl
	val PianoSettingTouchCurveGraphRef = DetailSideListTileState::pianoSettingTouchCurveGraph
	val TitleSegmentedControlRef = DetailSideListTileState::titleSegmentedControl
	val MicInputLevelMeterRef = DetailSideListTileState::micInputLevelMeter
	val ValueSelectWithScorePatternRef = DetailSideListTileState::valueSelectWithScorePattern
	val PictureRef = DetailSideListTileState::picture
	val StyleFingeringKeyboardRef = DetailSideListTileState::styleFingeringKeyboard
	val SwitchButtonRef = DetailSideListTileState::switchButton
	val LeftOriginSliderRef = DetailSideListTileState::leftOriginSlider
	val CenterOriginSliderRef = DetailSideListTileState::centerOriginSlider
	val LeftOriginDivisionSliderRef = DetailSideListTileState::leftOriginDivisionSlider
	val TransitionBrowserRef = DetailSideListTileState::transitionBrowser
	// This reference is bound to the companion rather than to an instance, so calling
	// `DescriptorRef()` takes no argument. The first such call (or any first descriptor read) runs
	// the lazy initializer at the companion's `descriptor`.
	val DescriptorRef = DetailSideListTileState.Companion::descriptor
}

// Creates the default instance, with every constructor argument left at its default.
object DefaultStateCreator : () -> DetailSideListTileState
{
	// Each call builds a new instance with `content` null and `unknownFields` empty. As the lazy
	// initializer of the companion's `schema`, though, it runs only on the first read of `schema`.
	override fun invoke() = DetailSideListTileState()
}


/**
 * As a data class, `copy(content = Content.Picture(p))` is how the active case is changed: the new
 * copy's `picture` returns `p`, and every other typed property returns null. Equality and hashing
 * cover both `content` and `unknownFields`.
 */
data class DetailSideListTileState(
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The size comes from the `Message` default computation and is cached per instance. That is
     * sound because both constructor properties are `val`. A `copy` gets its own lazy and computes
     * its size again.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Every instance returns the companion's one lazily built descriptor instead of holding its
     * own.
     */
    override val descriptor: MessageDescriptor<DetailSideListTileState>
        get() = Companion.descriptor

    /**
     * All the typed properties below follow this pattern. The `as?` cast yields null when
     * `content` is null or is a different subclass. For example, with `content =
     * Content.TitleSegmentedControlOctave(o)`, this property returns null while
     * `titleSegmentedControlOctave` returns `o`.
     */
    val titleSegmentedControl: TitleSegmentedControlTileState?
        get() = (content as? Content.TitleSegmentedControl)?.value

    val titleSegmentedControlOctave: TitleSegmentedControlOctaveTileState?
        get() = (content as? Content.TitleSegmentedControlOctave)?.value

    val transitionBrowser: TransitionBrowserTileState?
        get() = (content as? Content.TransitionBrowser)?.value

    val valueSelect: ValueSelectListTileState?
        get() = (content as? Content.ValueSelect)?.value

    val valueSelectEntrance: ValueSelectEntranceTileState?
        get() = (content as? Content.ValueSelectEntrance)?.value

    val valueSelectPreviousNext: ValueSelectPreviousNextTileState?
        get() = (content as? Content.ValueSelectPreviousNext)?.value

    val valueSelectWithScorePattern: ValueSelectListWithScorePatternTileState?
        get() = (content as? Content.ValueSelectWithScorePattern)?.value

    val verticalSliderWithIncdec: VerticalSliderWithIncDecTileState?
        get() = (content as? Content.VerticalSliderWithIncdec)?.value

    val wholeSegmentedControl: WholeSegmentedControlTileState?
        get() = (content as? Content.WholeSegmentedControl)?.value

    val centerOriginDivisionSlider: CenterOriginDivisionSliderListTileState?
        get() = (content as? Content.CenterOriginDivisionSlider)?.value

    val centerOriginDivisionSliderBothTitle: CenterOriginDivisionSliderBothTitleListTileState?
        get() = (content as? Content.CenterOriginDivisionSliderBothTitle)?.value

    val centerOriginSlider: CenterOriginSliderListTileState?
        get() = (content as? Content.CenterOriginSlider)?.value

    val centerOriginSliderWithButtonAndIncDec: CenterOriginSliderWithExecutionButtonAndIncDecListTileState?
        get() = (content as? Content.CenterOriginSliderWithButtonAndIncDec)?.value

    val explanation: ExplanationTileState?
        get() = (content as? Content.Explanation)?.value

    val gridSwitches: GridSwitchesListTileState?
        get() = (content as? Content.GridSwitches)?.value

    val keyboardWithIncdec: KeyboardWithIncdecTileState?
        get() = (content as? Content.KeyboardWithIncdec)?.value

    val leftOriginDivisionSlider: LeftOriginDivisionSliderTileState?
        get() = (content as? Content.LeftOriginDivisionSlider)?.value

    val leftOriginSlider: LeftOriginSliderTileState?
        get() = (content as? Content.LeftOriginSlider)?.value

    val leftOriginSliderWithValueAndIncDec: LeftOriginSliderWithValueState?
        get() = (content as? Content.LeftOriginSliderWithValueAndIncDec)?.value

    val listIconAndTitle: IconAndTitleTileState?
        get() = (content as? Content.ListIconAndTitle)?.value

    val micInputLevelMeter: MicInputLevelMeterTileState?
        get() = (content as? Content.MicInputLevelMeter)?.value

    val onOffSwitch: OnOffSwitchListTileState?
        get() = (content as? Content.OnOffSwitch)?.value

    val partSelectSegmentedButton: PartSelectSegmentedButtonState?
        get() = (content as? Content.PartSelectSegmentedButton)?.value

    val pdfEntrance: PdfEntranceTileState?
        get() = (content as? Content.PdfEntrance)?.value

    val pianoSettingTouchCurveGraph: PianoSettingTouchCurveGraphTileState?
        get() = (content as? Content.PianoSettingTouchCurveGraph)?.value

    val picture: PictureTileState?
        get() = (content as? Content.Picture)?.value

    val pictureAndExplanation: PictureAndExplanationTileState?
        get() = (content as? Content.PictureAndExplanation)?.value

    /**
     * This property and `sectionHeaderWithBackgroundColor` return the same
     * `SectionHeaderTileState` type. Which one is non-null depends only on the wrapper subclass in
     * `content`, not on the value inside it.
     */
    val sectionHeader: SectionHeaderTileState?
        get() = (content as? Content.SectionHeader)?.value

    /**
     * A `SectionHeaderTileState` wrapped in `Content.SectionHeader` makes this property return
     * null, even though the value type matches.
     */
    val sectionHeaderWithBackgroundColor: SectionHeaderTileState?
        get() = (content as? Content.SectionHeaderWithBackgroundColor)?.value

    val slidePictures: SlidePicturesTileState?
        get() = (content as? Content.SlidePictures)?.value

    val styleFingeringKeyboard: StyleFingeringKeyboardTileState?
        get() = (content as? Content.StyleFingeringKeyboard)?.value

    val switchButton: SwitchButtonTileState?
        get() = (content as? Content.SwitchButton)?.value

    val textWithIncdec: TextWithIncdecState?
        get() = (content as? Content.TextWithIncdec)?.value

    val titleAndTextValue: TitleAndTextValueTileState?
        get() = (content as? Content.TitleAndTextValue)?.value

    /**
     * Each case is a separate subclass carrying its value through `Message.OneOf`. Because the
     * class is sealed, a `when` over `content` can be checked as exhaustive, and the single
     * `content` field keeps the cases mutually exclusive. Adding a case needs both a subclass here
     * and a matching typed property above, or no accessor will expose it.
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class TitleSegmentedControl(titleSegmentedControl: TitleSegmentedControlTileState) :
            Content<TitleSegmentedControlTileState>(titleSegmentedControl)

        class TitleSegmentedControlOctave(titleSegmentedControlOctave: TitleSegmentedControlOctaveTileState) :
            Content<TitleSegmentedControlOctaveTileState>(titleSegmentedControlOctave)

        class TransitionBrowser(transitionBrowser: TransitionBrowserTileState) :
            Content<TransitionBrowserTileState>(transitionBrowser)

        class ValueSelect(valueSelect: ValueSelectListTileState) : Content<ValueSelectListTileState>(valueSelect)

        class ValueSelectEntrance(valueSelectEntrance: ValueSelectEntranceTileState) :
            Content<ValueSelectEntranceTileState>(valueSelectEntrance)

        class ValueSelectPreviousNext(valueSelectPreviousNext: ValueSelectPreviousNextTileState) :
            Content<ValueSelectPreviousNextTileState>(valueSelectPreviousNext)

        class ValueSelectWithScorePattern(valueSelectWithScorePattern: ValueSelectListWithScorePatternTileState) :
            Content<ValueSelectListWithScorePatternTileState>(valueSelectWithScorePattern)

        class VerticalSliderWithIncdec(verticalSliderWithIncdec: VerticalSliderWithIncDecTileState) :
            Content<VerticalSliderWithIncDecTileState>(verticalSliderWithIncdec)

        class WholeSegmentedControl(wholeSegmentedControl: WholeSegmentedControlTileState) :
            Content<WholeSegmentedControlTileState>(wholeSegmentedControl)

        class CenterOriginDivisionSlider(centerOriginDivisionSlider: CenterOriginDivisionSliderListTileState) :
            Content<CenterOriginDivisionSliderListTileState>(centerOriginDivisionSlider)

        /**
         * The long value type splits this header across lines, but the shape matches the one-line
         * cases: one constructor argument passed straight to `Content`.
         */
        class CenterOriginDivisionSliderBothTitle(
            centerOriginDivisionSliderBothTitle: CenterOriginDivisionSliderBothTitleListTileState
        ) :
            Content<CenterOriginDivisionSliderBothTitleListTileState>(centerOriginDivisionSliderBothTitle)

        class CenterOriginSlider(centerOriginSlider: CenterOriginSliderListTileState) :
            Content<CenterOriginSliderListTileState>(centerOriginSlider)

        class CenterOriginSliderWithButtonAndIncDec(
            centerOriginSliderWithButtonAndIncDec: CenterOriginSliderWithExecutionButtonAndIncDecListTileState
        ) :
            Content<CenterOriginSliderWithExecutionButtonAndIncDecListTileState>(centerOriginSliderWithButtonAndIncDec)

        /**
         * Most cases wrap a distinct value type, so for those the wrapper class and the value type
         * imply each other.
         */
        class Explanation(explanation: ExplanationTileState) : Content<ExplanationTileState>(explanation)

        class GridSwitches(gridSwitches: GridSwitchesListTileState) : Content<GridSwitchesListTileState>(gridSwitches)

        class KeyboardWithIncdec(keyboardWithIncdec: KeyboardWithIncdecTileState) :
            Content<KeyboardWithIncdecTileState>(keyboardWithIncdec)

        class LeftOriginDivisionSlider(leftOriginDivisionSlider: LeftOriginDivisionSliderTileState) :
            Content<LeftOriginDivisionSliderTileState>(leftOriginDivisionSlider)

        class LeftOriginSlider(leftOriginSlider: LeftOriginSliderTileState) :
            Content<LeftOriginSliderTileState>(leftOriginSlider)

        class LeftOriginSliderWithValueAndIncDec(leftOriginSliderWithValueAndIncDec: LeftOriginSliderWithValueState) :
            Content<LeftOriginSliderWithValueState>(leftOriginSliderWithValueAndIncDec)

        class ListIconAndTitle(listIconAndTitle: IconAndTitleTileState) :
            Content<IconAndTitleTileState>(listIconAndTitle)

        class MicInputLevelMeter(micInputLevelMeter: MicInputLevelMeterTileState) :
            Content<MicInputLevelMeterTileState>(micInputLevelMeter)

        class OnOffSwitch(onOffSwitch: OnOffSwitchListTileState) : Content<OnOffSwitchListTileState>(onOffSwitch)

        class PartSelectSegmentedButton(partSelectSegmentedButton: PartSelectSegmentedButtonState) :
            Content<PartSelectSegmentedButtonState>(partSelectSegmentedButton)

        class PdfEntrance(pdfEntrance: PdfEntranceTileState) : Content<PdfEntranceTileState>(pdfEntrance)

        class PianoSettingTouchCurveGraph(pianoSettingTouchCurveGraph: PianoSettingTouchCurveGraphTileState) :
            Content<PianoSettingTouchCurveGraphTileState>(pianoSettingTouchCurveGraph)

        class Picture(picture: PictureTileState) : Content<PictureTileState>(picture)

        class PictureAndExplanation(pictureAndExplanation: PictureAndExplanationTileState) :
            Content<PictureAndExplanationTileState>(pictureAndExplanation)

        class SectionHeader(sectionHeader: SectionHeaderTileState) : Content<SectionHeaderTileState>(sectionHeader)

        /**
         * This subclass exists so that the same header value can be encoded as a different case. A
         * caller picks the case by choosing this wrapper over `SectionHeader`.
         */
        class SectionHeaderWithBackgroundColor(sectionHeaderWithBackgroundColor: SectionHeaderTileState) :
            Content<SectionHeaderTileState>(sectionHeaderWithBackgroundColor)

        class SlidePictures(slidePictures: SlidePicturesTileState) : Content<SlidePicturesTileState>(slidePictures)

        class StyleFingeringKeyboard(styleFingeringKeyboard: StyleFingeringKeyboardTileState) :
            Content<StyleFingeringKeyboardTileState>(styleFingeringKeyboard)

        class SwitchButton(switchButton: SwitchButtonTileState) : Content<SwitchButtonTileState>(switchButton)

        class TextWithIncdec(textWithIncdec: TextWithIncdecState) : Content<TextWithIncdecState>(textWithIncdec)

        /**
         * This is the last case. Its value is read back only through `titleAndTextValue` and
         * `TitleAndTextValueRef`.
         */
        class TitleAndTextValue(titleAndTextValue: TitleAndTextValueTileState) :
            Content<TitleAndTextValueTileState>(titleAndTextValue)
    }

    /**
     * Passing this companion wherever a `Message.Companion<DetailSideListTileState>` is expected
     * supplies both the descriptor and `decodeWith`. `decodeWith` passes the companion itself on
     * to the record reader.
     */
    companion object : Message.Companion<DetailSideListTileState> {
        /**
         * `DetailSideListTileStateBuilder` serves as the initializer function of `lazy`, so it
         * runs once, on first access. The default `lazy` mode is synchronized, so concurrent first
         * reads still see a single descriptor.
         */
        override val descriptor: MessageDescriptor<DetailSideListTileState> by lazy(DetailSideListTileStateBuilder)

        /**
         * The static type is `Any`, but the value is the default instance from
         * `DefaultStateCreator`. It is created once and then returned unchanged on every read.
         */
        val schema: Any by lazy(DefaultStateCreator)

        /**
         * Decoding is delegated entirely: the companion, used as the message type, and the decoder
         * go to `RecordReaders.readVariantRecord`, and its result is returned without further
         * checks.
         */
        override fun decodeWith(u: MessageDecoder): DetailSideListTileState {
            return RecordReaders.readVariantRecord(DetailSideListTileState, u)
        }
    }
}
