/*
 * A marker interface that KeyOffSamplingController implements; it declares no members.
 */
package jp.co.dalratix.smartpianist.parametercontroller

internal interface KeyOffSamplingControllerProtocol
