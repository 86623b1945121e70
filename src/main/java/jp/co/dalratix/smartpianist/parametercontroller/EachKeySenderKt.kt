/*
 * One NotifyValiditySender, shared as the default notifySender for every EachKeySender.
 */
@file:JvmName("EachKeySenderKt")

package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.NotifyValiditySender

val defaultNotifySender = NotifyValiditySender()
