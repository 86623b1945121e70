/*
 * Recording start modes, each tied to a numeric code from 0 to 2.
 */
package app.settings7

/**
 * レコード開始モード
 */
enum class RecordStartMode constructor(val code: Long) {
    /**
     * 通常録音スタート
     */
    Normal(0),

    /**
     * 最初のキーオンからの録音スタート
     */
    FirstKeyOn(1),

    /**
     * 指定小節からの録音スタート(小節数の指定)
     */
    PunchInAt(2);

    companion object
}
