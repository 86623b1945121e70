/*
 * Numbers 0 to 16 stand for Off or a song channel, and each rawValue equals its entry's ordinal.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ChannelSetTr1Value(val rawValue: Int) {
    Off(0),
    SongCh1(1),
    SongCh2(2),
    SongCh3(3),
    SongCh4(4),
    SongCh5(5),
    SongCh6(6),
    SongCh7(7),
    SongCh8(8),
    SongCh9(9),
    SongCh10(10),
    SongCh11(11),
    SongCh12(12),
    SongCh13(13),
    SongCh14(14),
    SongCh15(15),
    SongCh16(16),
}
