package jp.co.dalratix.smartpianist.model.global.configtables

/**
 * The files a demo is made of; each has its own download date in CNPDemoDataModel.
 */
enum class DemoDataFileType {
    movie,
    midi,
    thumb;

    /** The extension (no dot) of the file kept for the type: the video, its SMF, its thumbnail. */
    fun extension(): String = when (this) {
        movie -> "mp4"
        midi -> "mid"
        thumb -> "jpg"
    }
}
