/*
 * An empty singleton whose declaration has no members.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

object SectionButtonString
