/*
 * Binary byte-size constants: MEGABYTE is 1,048,576 bytes and GIGABYTE 1,073,741,824.
 */
package jp.co.dalratix.smartpianist.model.features

object Size {
    const val MEGABYTE: Long = 1024 * 1024
    const val GIGABYTE: Long = 1024 * MEGABYTE
}
