/*
 * HPSwitch is coded 0, On 1 and Off 2, matching their declaration order.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SpeakerModeValue(value:Int){
    HPSwitch(0),On(1),Off(2),;
}
