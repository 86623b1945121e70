package app.action2

// Property references to each tile state a DetailSideListTileState can hold,
// plus a bound reference to the message descriptor of its companion.
object Refs
{
	// Refs is an object, so each reference is created once, on first access, and then reused.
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
	// Unlike the references above, this one is bound to the companion object, so it reads with no
	// receiver; the others are unbound and need a DetailSideListTileState passed to get.
	val DescriptorRef = DetailSideListTileState.Companion::descriptor
}

// Creates the default instance, with every constructor argument left at its default.
object DefaultStateCreator : () -> DetailSideListTileState
{
	// Each call runs the constructor, so no two calls return the same object and callers cannot
	// change a shared default.
	override fun invoke() = DetailSideListTileState()
}
