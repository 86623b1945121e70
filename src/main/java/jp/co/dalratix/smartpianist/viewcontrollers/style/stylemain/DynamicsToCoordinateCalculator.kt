/*
 * Holds one dynamics input, four dynamics breakpoints, four coordinate breakpoints and a result as
 * plain mutable floats, with no computation here.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

class DynamicsToCoordinateCalculator constructor() {

    var dynamicsInput: Float = 0.0f
    var dynamicsPoint1 = 10f
    var dynamicsPoint2 = 20f
    var dynamicsPoint3 = 30f
    var dynamicsPoint4 = 40f

    var coordinatePoint1 = 10f
    var coordinatePoint2 = 20f
    var coordinatePoint3 = 30f
    var coordinatePoint4 = 40f

    var coordinateResult: Float = 0f
}
