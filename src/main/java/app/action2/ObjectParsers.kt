/*
 * Turns pbandk-decoded fields into four state objects: a list title, a play button, a
 * section-change button, and the player screen that holds several of them. Each read function only
 * forwards to its decode counterpart. Every decoder first sets its locals to defaults. It then
 * lets readMessage call it back with each field number and value, keeps the value whose number
 * matches, and builds the result positionally. The value readMessage returns goes in as the last
 * argument. The player-screen decoder receives its nested states and list chunks as values that
 * are already built.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize
import images.ImageKey

object ObjectParsers {
    /**
     * Each read function has the same parameters and return type as its decode function, so
     * callers can use either one and get the same result.
     */
    fun readPageInfo(descriptor: ListTitleState.Companion, source: MessageDecoder): ListTitleState {
        return decodePageInfo(descriptor, source)

    }

    fun readStreamInfo(descriptor: PlayButtonState.Companion, source: MessageDecoder): PlayButtonState {
        return decodeStreamInfo(descriptor, source)

    }

    fun readCaptionInfo(descriptor: SectionChangeButtonState.Companion, source: MessageDecoder): SectionChangeButtonState {
        return decodeCaptionInfo(descriptor, source)

    }

    /**
     * The descriptor here is PlayerScreen.PanelMessage rather than a Companion. It is handed
     * unchanged to readMessage through decodePlaylistDetails.
     */
    fun readPlaylistDetails(descriptor: PlayerScreen.PanelMessage, source: MessageDecoder): PlayerScreen {
        return decodePlaylistDetails(descriptor, source)

    }

    /**
     * The suppression covers the generic Sequence casts used by the list-building decoder. The
     * other decoders make only plain casts.
     */
    @Suppress("UNCHECKED_CAST")
    fun decodePageInfo(descriptor: ListTitleState.Companion, source: MessageDecoder): ListTitleState {
        // Strings start empty, so a message without field 195213 or 632521 still yields a
        // ListTitleState and never null text.
        var title: String = ""
        var titleWhenCollapsed: String = ""
        // The callback runs once for each field readMessage hands over, and field numbers not
        // named in the when are skipped. If a field repeats, each later value overwrites the
        // earlier one, so the last one wins.
        val other = source.readMessage(descriptor) { fieldNumber, value ->
            when(fieldNumber) {
                195213  -> {
                    // If the decoder supplies a value of another type for this number, the cast
                    // throws ClassCastException and decoding stops with that exception.
                    title = value as String
                }
                632521  -> {
                    titleWhenCollapsed = value as String
                }
            }
        }
        // The arguments are positional and must follow ListTitleState's constructor order. The
        // value readMessage returned is passed last.
        return ListTitleState(
                title,
                titleWhenCollapsed,
                other)

    }

    @Suppress("UNCHECKED_CAST")
    fun decodeStreamInfo(descriptor: PlayButtonState.Companion, source: MessageDecoder): PlayButtonState {
        // Stays at ImageKey.fromValue(0) unless field 842444 arrives.
        var playStopImageKey: ImageKey = ImageKey.Companion.fromValue(0)
        // This stays null unless field 542464 arrives, so consumers must handle a missing action.
        var playButtonState: SPAction? = null
        var streaming: Boolean = false
        // The cases are listed by field number, not by constructor order. Order inside the when
        // does not matter because only one case matches per call.
        val other = source.readMessage(descriptor) { fieldNumber, value ->
            when(fieldNumber) {
                168532  -> {
                    streaming = value as Boolean
                }
                542464  -> {
                    playButtonState = value as SPAction
                }
                842444  -> {
                    playStopImageKey = value as ImageKey
                }
            }
        }
        // Argument order here (image key, action, streaming flag, rest) differs from the order of
        // the when cases.
        return PlayButtonState(
                playStopImageKey,
                playButtonState,
                streaming,
                other)

    }

    /**
     * buttonName1 is a String, but buttonName2 and buttonName3 are SPAction values, so only the
     * first name has a text default. The other two default to null.
     */
    @Suppress("UNCHECKED_CAST")
    fun decodeCaptionInfo(descriptor: SectionChangeButtonState.Companion, source: MessageDecoder): SectionChangeButtonState {
        var buttonName1: String = ""
        var buttonContent1: Boolean = false
        var buttonName2: SPAction? = null
        var buttonContent2: Boolean = false
        var buttonName3: SPAction? = null
        var buttonContent3: Boolean = false
        // The when cases are not in numeric or name order. Each number still writes exactly one
        // local.
        val other = source.readMessage(descriptor) { fieldNumber, value ->
            when(fieldNumber) {
                436421  -> {
                    buttonName2 = value as SPAction
                }
                174213  -> {
                    buttonContent3 = value as Boolean
                }
                156732  -> {
                    buttonName1 = value as String
                }
                521343  -> {
                    buttonName3 = value as SPAction
                }
                642145  -> {
                    buttonContent1 = value as Boolean
                }
                441453  -> {
                    buttonContent2 = value as Boolean
                }
            }
        }
        // The constructor is called positionally with all three content flags first, then
        // buttonName3 before buttonName2. Any change to the constructor's parameter order has to
        // be matched here, or values land in the wrong slots without a compile error wherever the
        // types agree.
        return SectionChangeButtonState(
                buttonName1,
                buttonContent1,
                buttonContent2,
                buttonContent3,
                buttonName3,
                buttonName2,
                other)

    }

    /**
     * The locals cover every field number handled below. Fields that never arrive keep their
     * defaults: null for objects, "" for text, 0 for numbers, 0.0 for the double, false for flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun decodePlaylistDetails(descriptor: PlayerScreen.PanelMessage, source: MessageDecoder): PlayerScreen {
        var mainAppBar: MainAppBarState? = null
        var toolView: ToolViewState? = null
        var firstText: String = ""
        var secondText: String = ""
        var thirdText: String = ""
        var action: SPAction? = null
        var firstFlag: Boolean = false
        var controlState: SegmentedControlCellState? = null
        var playButton: PlayButtonState? = null
        var listTitle: ListTitleState? = null
        var slider: LeftOriginSliderState? = null
        var secondListTitle: ListTitleState? = null
        var secondSlider: LeftOriginSliderState? = null
        var incDecButton: IncDecButtonState? = null
        var secondIncDecButton: IncDecButtonState? = null
        var framedTextButton: FramedTextButtonState? = null
        var thirdListTitle: ListTitleState? = null
        // The builder stays null until the first 157421 chunk arrives. It is created lazily so
        // that an absent list is not allocated.
        var items: ListWithSize.Builder<SegmentedControlCellState>? = null
        var imageKey: ImageKey = ImageKey.Companion.fromValue(0)
        var secondPlayButton: PlayButtonState? = null
        var secondFlag: Boolean = false
        var thirdFlag: Boolean = false
        var fourthText: String = ""
        // The Long fields default to 0, so a missing field and an explicit zero give the same
        // result.
        var firstNumber: Long = 0
        var secondNumber: Long = 0
        var thirdNumber: Long = 0
        var decimalValue: Double = 0.0
        var secondItems: ListWithSize.Builder<SectionChangeButtonState>? = null
        var fifthText: String = ""
        var sixthText: String = ""
        var seventhText: String = ""
        var eighthText: String = ""
        var ninthText: String = ""
        var tenthText: String = ""
        var eleventhText: String = ""
        var twelfthText: String = ""
        var thirteenthText: String = ""
        var fourteenthText: String = ""
        var note: NoteName2? = null
        var chordType: ChordType? = null
        var secondNote: NoteName2? = null
        // The cases are in ascending field-number order, which makes a missing or duplicated
        // number easy to spot when adding one.
        val other = source.readMessage(descriptor) { fieldNumber, value ->
            when(fieldNumber) {
                145384  -> {
                    note = value as NoteName2
                }
                157421  -> {
                    // Chunks for field 157421 are appended to one builder instead of replacing it.
                    // For example, two chunks of 2 and 3 cells give one list of 5, in arrival
                    // order.
                    val list = items ?: ListWithSize.Builder()
                    // Because of erasure, the cast checks only that the value is a Sequence. A
                    // wrong element type would fail later, when an element is used as
                    // SegmentedControlCellState.
                    list.addAll(value as Sequence<SegmentedControlCellState>)
                    items = list
                }
                167355  -> {
                    fifthText = value as String
                }
                168521  -> {
                    secondNumber = value as Long
                }
                168534  -> {
                    sixthText = value as String
                }
                355211  -> {
                    fourthText = value as String
                }
                362163  -> {
                    slider = value as LeftOriginSliderState
                }
                378113  -> {
                    firstFlag = value as Boolean
                }
                421453  -> {
                    thirdListTitle = value as ListTitleState
                }
                426842  -> {
                    chordType = value as ChordType
                }
                436742  -> {
                    thirdFlag = value as Boolean
                }
                516741  -> {
                    secondIncDecButton = value as IncDecButtonState
                }
                521533  -> {
                    listTitle = value as ListTitleState
                }
                521853  -> {
                    thirdText = value as String
                }
                525754  -> {
                    fourteenthText = value as String
                }
                527421  -> {
                    secondSlider = value as LeftOriginSliderState
                }
                528211  -> {
                    // Field 528211 is handled like 157421: its chunks accumulate into one builder,
                    // which is created on the first chunk.
                    val list = secondItems ?: ListWithSize.Builder()
                    list.addAll(value as Sequence<SectionChangeButtonState>)
                    secondItems = list
                }
                531453  -> {
                    secondNote = value as NoteName2
                }
                531454  -> {
                    secondFlag = value as Boolean
                }
                532564  -> {
                    secondPlayButton = value as PlayButtonState
                }
                631453  -> {
                    action = value as SPAction
                }
                631464  -> {
                    framedTextButton = value as FramedTextButtonState
                }
                631478  -> {
                    twelfthText = value as String
                }
                631543  -> {
                    thirdNumber = value as Long
                }
                631563  -> {
                    firstText = value as String
                }
                631685  -> {
                    decimalValue = value as Double
                }
                632643  -> {
                    secondListTitle = value as ListTitleState
                }
                641443  -> {
                    controlState = value as SegmentedControlCellState
                }
                641575  -> {
                    ninthText = value as String
                }
                642156  -> {
                    firstNumber = value as Long
                }
                642157  -> {
                    seventhText = value as String
                }
                653157  -> {
                    thirteenthText = value as String
                }
                721741  -> {
                    playButton = value as PlayButtonState
                }
                725742  -> {
                    mainAppBar = value as MainAppBarState
                }
                742643  -> {
                    secondText = value as String
                }
                753145  -> {
                    tenthText = value as String
                }
                764214  -> {
                    eleventhText = value as String
                }
                831432  -> {
                    incDecButton = value as IncDecButtonState
                }
                // Field number 842444 also carries the image key in decodeStreamInfo, so the two
                // decoders read that key from the same number.
                842444  -> {
                    imageKey = value as ImageKey
                }
                863146  -> {
                    eighthText = value as String
                }
                926842  -> {
                    toolView = value as ToolViewState
                }
            }
        }
        // fixed from ListWithSize.Builder's companion is applied to both accumulated lists, and also when they
        // are still null because their field never arrived.
        val itemListCompanion = ListWithSize.Builder
        // PlayerScreen is built positionally in constructor order, not in the order of the when
        // cases. The two list builders are turned into lists through fixed at their slots.
        return PlayerScreen(
                mainAppBar,
                toolView,
                firstText,
                secondText,
                thirdText,
                action,
                firstFlag,
                controlState,
                playButton,
                listTitle,
                slider,
                secondListTitle,
                secondSlider,
                incDecButton,
                secondIncDecButton,
                framedTextButton,
                thirdListTitle,
                itemListCompanion.fixed(items),
                imageKey,
                secondPlayButton,
                secondFlag,
                thirdFlag,
                fourthText,
                firstNumber,
                secondNumber,
                thirdNumber,
                decimalValue,
                itemListCompanion.fixed(secondItems),
                fifthText,
                sixthText,
                seventhText,
                eighthText,
                ninthText,
                tenthText,
                eleventhText,
                twelfthText,
                thirteenthText,
                fourteenthText,
                note,
                chordType,
                secondNote,
                other)

    }

}
