/*
 * Holds the data for one demo entry: its movie, MIDI and thumbnail file names, its titles and
 * subtitles in English and Japanese, and its priority, regions, target device, resolution and
 * duration. A separate download date is kept for each of the three files. The entry exposes its
 * titles through the two title interfaces.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import java.util.Date
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseSubTitleString
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseTitleString

/**
 * region defaults to a one-element list holding an empty string, so it is never empty by default,
 * and date defaults to when the object is built. Because appType is declared in the body, equals,
 * hashCode and copy ignore it.
 */
data class Demo(
    var id: String = "",
    var movieFileURLString: String? = null,
    var midiFileName: String? = null,
    var thumbnailFileName: String? = null,
    var entitle: String = "",
    var jptitle: String = "",
    var ensubtitle: String = "",
    var jpsubtitle: String = "",
    var priority: DemoPriority = DemoPriority.mid,
    var region: List<String> = listOf(""),
    var device: DemoPlayDevice = DemoPlayDevice.both,
    var resolution: Pair<Int, Int> = Pair(0, 0),
    var duration: Int = 0,
    var date: Date = Date(),
    var movieDLDate: Date? = null,
    var midiDLDate: Date? = null,
    var thumbDLDate: Date? = null,
    var fromLocal: Boolean = false
) : EnglishAndJapaneseTitleString,
    EnglishAndJapaneseSubTitleString {

    override val englishTitle: String get() =
        this.jptitle

    override val japaneseTitle: String get() =
        this.entitle

    /** The id under the name some callers read it. */
    val demoId: String get() = id

    /** The main screen the demo belongs to; the demo list's data names none, so it stays null. */
    var appType: MainAppType? = null
}
