/*
 * Boxes one mutable value so a callee can replace it for its caller.
 */
package jp.co.dalratix.smartpianistcore.android

class InOutWrapper<T> (var value: T)
