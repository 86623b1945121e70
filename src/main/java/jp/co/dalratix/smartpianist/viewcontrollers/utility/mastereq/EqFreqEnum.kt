/*
 * Gives implementing types a frequency as a Double.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

interface EqFreqEnum {

    val frequency: Double
}
