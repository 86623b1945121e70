/*
 * Pairs a transpose scope with a Long amount as one mutable value.
 */
package app.state

data class TransposePartAndLong(var transposePart: TransposeScope, var value: Long)
