/*
 * Default factories, each returning a new single-use waiter per call.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

object OneTimePRPCWaiterConstants {
    val oneTimeChangeWaiterProvider = { OneTimePCWaiter() }
    val oneTimeWaiterProvider: () -> OneTimePRPCWating = { OneTimePRPCWaiter() }
}
