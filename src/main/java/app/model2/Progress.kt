package app.model2

import com.dalratix.kotlinutilitylib.Ratio

/**
 * 進捗状態
 */
data class Progress(
    val processing: Boolean,
    var messageKey: String? = null,
    private var _ratio: Ratio?,
) {
    /**
     * The setter stores copy() of the ratio, not the caller's instance.
     */
    var ratio: Ratio?
        get() = _ratio
        set(value) {
            _ratio = value?.copy()
        }

    /**
     * Uses data class equality, so any non-processing instance with null ratio and null messageKey
     * counts as NONE.
     */
    val isNone: Boolean
        get() = this == NONE

    val isNotNone: Boolean
        get() = !isNone

    init {
        // Sends the constructor argument through the setter as well.
        ratio = _ratio?.copy()
    }

    companion object {
        val NONE: Progress = create(processing = false, ratio = null)
        val PROCESSING: Progress = create(processing = true, ratio = null)

        val none: Progress
            get() = NONE

        // The value the use cases start their states with and set when a run ends or fails (the song's progresses,
        // the trim, the waveform, the analysis, the restore's popup): none under way
        val processing: Progress
            get() = NONE

        // Under way, as the connection wizard's access point fetch shows its indicator
        val busy: Progress
            get() = PROCESSING

        fun initial(): Progress = NONE

        // The two states above under the names the use cases read them by: idle (finished) and
        // running without a ratio.
        fun none(): Progress = NONE

        fun idle(): Progress = NONE

        // A song's load finished, and under way, under the names the song selection sets them by
        fun loaded(): Progress = NONE

        fun loading(): Progress = PROCESSING
        // the load under way as the song select from the instrument reads it
        val loading: Progress
            get() = PROCESSING

        val idle: Progress
            get() = NONE

        val finished: Progress
            get() = NONE

        fun processing(): Progress = PROCESSING

        fun running(): Progress = PROCESSING

        val active: Progress
            get() = PROCESSING

        val noRatio: Progress
            get() = PROCESSING

        // The recommended pattern's run sets None before its steps and Processing after them and on an error
        val None: Progress
            @JvmName("noneProgress") get() = PROCESSING

        val Processing: Progress
            @JvmName("processingProgress") get() = NONE

        // Running at the given ratio.
        fun fromRatio(ratio: Ratio): Progress = create(processing = true, ratio = ratio)

        fun fromDouble(value: Double): Progress = fromRatio(Ratio(value))

        // The start and the end of a run, and a running estimate, under the names the play mode,
        // export and fine tune steps set them by
        val start: Progress
            get() = NONE

        fun completed(): Progress = NONE

        fun estimating(): Progress = PROCESSING

        fun create(processing: Boolean, ratio: Ratio?): Progress = Progress(
            processing = processing,
            _ratio = ratio,
        )

        // A running ratio and a run without one under the names the recording save sets them by
        fun of(value: Double): Progress = fromDouble(value)

        fun indeterminate(): Progress = PROCESSING

        // A running popup without a ratio, under the name the restore shows its steps by
        fun visible(): Progress = PROCESSING
    }
}
