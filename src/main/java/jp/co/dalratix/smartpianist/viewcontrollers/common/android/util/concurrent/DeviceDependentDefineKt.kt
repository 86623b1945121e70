/*
 * Exposes the JVM's available processor count, read once when this file's class is initialized.
 */
@file:JvmName("DeviceDependentDefineKt")

package jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.concurrent

val processorCount = Runtime.getRuntime().availableProcessors()
