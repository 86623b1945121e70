/*
 * Declares private native JNI entry points to add a guide lamp event, sort events by timing and
 * run a test display.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfdataengine.guidelampeventctr.androidspecific

class GuideLampEventCtrWrapper {
    //------------------------
    //JNI側メソッド
    //------------------------
    private external fun native_dispGuideLampInfo_Test ()
    private external fun native_reqSortByTiming ()
    private external fun native_addNewEvent (tgTiming: Long, fallTime: Int, tgLampPos: Long, tgNoteNo: Long, control: Int)
}
