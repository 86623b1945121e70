/*
 * Holds the playback screen's state: repeat and sleep-timer selections, play flag, position,
 * duration, selected demo, playlist, media download status and a preparing flag. repeatMode,
 * autoStart, current and demoList are stored as the results of their copy calls, both at
 * construction and on every assignment, so the state keeps its own DemoItem instances and list.
 * copy rebuilds through the constructor, which copies again, and carries isPreparing over by hand.
 * The many extra properties are aliases that read or write the same fields.
 */
package app.demo4

import app.model2.EnumValue
import app.settings7.RepeatMode as VoiceMode
class DemoState(
    repeatMode: EnumValue = EnumValue.create(list = VoiceMode.values().toList(), value = VoiceMode.values().first(), initialValue = VoiceMode.values().first()),
    autoStart: EnumValue = EnumValue.create(list = SleepTimer.values().toList(), value = SleepTimer.values().first(), initialValue = SleepTimer.values().first()),
    isPlaying: Boolean = false,
    playPosition: Double = 0.0,
    duration: Double = 0.0,
    current: DemoItem? = null,
    demoList: MutableList<DemoItem> = mutableListOf(),
    mediaDownloadStatus: DownloadState = DownloadState.Idle,
    ignorePositionChangeFromPlayer: Boolean = false,
) {
    /** 再生リストの繰り返し方法。代入時はコピーを保持する。 */
    var repeatMode = repeatMode.copy()
        set(value) {
            field = value.copy()
        }
    /** SleepTimerの選択値。代入時はコピーを保持する。 */
    var autoStart = autoStart.copy()
        set(value) {
            field = value.copy()
        }
    /** 再生状態。trueで再生中、falseで停止中。 */
    var isPlaying = isPlaying
    /** 再生位置。 */
    var playPosition = playPosition
    var duration = duration
    /** 現在選択中のデモ。代入時はコピーを保持する。 */
    var current = current?.copy()
        set(value) {
            // Null stays null; otherwise DemoItem.copy runs, so the stored item keeps the caller's
            // URIs but is a separate object.
            field = value?.copy()
        }
    /** 再生リストの項目。代入時は各項目のコピーを保持する。 */
    var demoList = demoList.map { it.copy() }.toMutableList()
        set(value) {
            // The items are copied, not only the list, so later edits to the caller's items or
            // list leave this state unchanged.
            field = value.map { it.copy() }.toMutableList()
        }
    var mediaDownloadStatus = mediaDownloadStatus
    var ignorePositionChangeFromPlayer = ignorePositionChangeFromPlayer

    /**
     * Each default reads this state, and every value passes through the constructor, so the four
     * copied fields are copied again rather than shared. isPreparing is not a constructor
     * parameter and is set on the result afterwards; without that step a copy would reset it to
     * false.
     */
    fun copy(
        _repeatMode: EnumValue = this.repeatMode,
        _autoStart: EnumValue = this.autoStart,
        isPlaying: Boolean = this.isPlaying,
        playPosition: Double = this.playPosition,
        duration: Double = this.duration,
        _current: DemoItem? = this.current,
        _demoList: MutableList<DemoItem> = this.demoList,
        mediaDownloadStatus: DownloadState = this.mediaDownloadStatus,
        ignorePositionChangeFromPlayer: Boolean = this.ignorePositionChangeFromPlayer,
    ): DemoState = DemoState(
        _repeatMode,
        _autoStart,
        isPlaying,
        playPosition,
        duration,
        _current,
        _demoList,
        mediaDownloadStatus,
        ignorePositionChangeFromPlayer
    ).also { it.isPreparing = isPreparing }

    /**
     * currentと同じIDを持つ項目の位置をdemoListから返す。
     * @return 項目の位置。
     * 見つからない場合はnullを返す。
     */
    fun indexOfCurrent() = demoList.indexOfFirst { it.id == current?.id }.let { if (it == -1) null else it }

    /**
     * Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, matching
     * Double.hashCode. isPreparing is not compared, so states that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DemoState) {
            if (repeatMode != other.repeatMode) return false
            if (autoStart != other.autoStart) return false
            if (isPlaying != other.isPlaying) return false
            if (java.lang.Double.compare(playPosition, other.playPosition) != 0) return false
            if (java.lang.Double.compare(duration, other.duration) != 0) return false
            if (current != other.current) return false
            if (demoList != other.demoList) return false
            if (mediaDownloadStatus != other.mediaDownloadStatus) return false
            if (ignorePositionChangeFromPlayer != other.ignorePositionChangeFromPlayer) return false
            return true
        }
        return false
    }

    /**
     * Folds the same nine fields as equals with the 31 multiplier, so equal states hash alike; a
     * null current adds 0.
     */
    override fun hashCode(): Int {
        var result = repeatMode.hashCode()
        result = 31 * result + autoStart.hashCode()
        result = 31 * result + (if (isPlaying) 1 else 0)
        result = 31 * result + playPosition.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + demoList.hashCode()
        result = 31 * result + mediaDownloadStatus.hashCode()
        result = 31 * result + (if (ignorePositionChangeFromPlayer) 1 else 0)
        return result
    }

    // The demo state's members under the names the demo use cases and presenters read them by
    var downloadStatus: DownloadState
        get() = mediaDownloadStatus
        set(value) { mediaDownloadStatus = value }

    var playing: Boolean
        get() = isPlaying
        /**
         * The JVM setter is renamed because its default name, setPlaying, would clash with the
         * setter generated for isPlaying.
         */
        @JvmName("assignPlaying") set(value) { isPlaying = value }

    var ignorePositionChange: Boolean
        get() = ignorePositionChangeFromPlayer
        set(value) { ignorePositionChangeFromPlayer = value }

    val isIgnorePositionChange: Boolean
        get() = ignorePositionChangeFromPlayer

    val selectedDemo: DemoItem?
        get() = current

    /**
     * Calls indexOfCurrent(); with a null current no String id matches, so the result is null.
     * Example: list ids [a, b] with current id b gives 1.
     */
    val indexOfCurrent: Int?
        get() = indexOfCurrent()

    var downloadState: DownloadState
        get() = mediaDownloadStatus
        set(value) { mediaDownloadStatus = value }

    var playbackPosition: Double
        get() = playPosition
        set(value) { playPosition = value }

    val item: DemoItem?
        get() = current

    /**
     * Returns the stored list itself, so edits through it change this state directly, unlike
     * assigning demoList, which copies.
     */
    val demos: MutableList<DemoItem>
        get() = demoList

    /** Set while the selected demo's media files are being prepared. */
    var isPreparing = false

    /**
     * Prints only the constructor fields; isPreparing is left out.
     */
    override fun toString(): String =
        "DemoState(_repeatMode=$repeatMode, _autoStart=$autoStart, isPlaying=$isPlaying, playPosition=$playPosition," +
            " duration=$duration, _current=$current, _demoList=$demoList, mediaDownloadStatus=$mediaDownloadStatus, " +
            "ignorePositionChangeFromPlayer=$ignorePositionChangeFromPlayer)"
}
