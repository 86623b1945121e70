/*
 * Declares a Kotlin singleton object that currently holds no members or behavior.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

object ParameterCopyerProvider {
}
