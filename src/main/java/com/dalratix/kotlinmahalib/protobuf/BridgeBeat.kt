package com.dalratix.kotlinmahalib.protobuf

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2
import app.model.k_2

/**
 * The tag numbers in the comments must match the numbers passed to d_2 in the descriptor.
 */
public data class BridgeBeat(
  public val tatumNumber: Long = 0, // tag=1
  public val beatNumber: Long = 0, // tag=2
  public val stat: Double = 0.0, // tag=3
  override val unknownFields: Map<Int, k_2> = mapOf()
) : f_2 {
  @Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION"
  )
  override val descriptor: h_2
    get() = Companion.descriptor

  /**
   * Computed once on first read and then reused. This holds only because every property is a val,
   * so the size cannot change afterwards.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override operator fun plus(other: f_2?): BridgeBeat = protoMergeImpl(this, other)

  public companion object Companion : f_2.a_2 {
    override fun decodeWith(u: g_2): BridgeBeat = decodeWithImpl(u)

    public val defaultInstance: BridgeBeat by lazy { BridgeBeat() }

    @Suppress("UNCHECKED_CAST")
    override val descriptor: h_2 by lazy {
        // Capacity 3 matches the three fields added below.
        val fieldsList = ArrayList<d_2>(3)
        fieldsList.add(
            d_2(
                this::descriptor,
                "tatum_number",
                1,
                d_2.a_2.c_2.f_2(),
                BridgeBeat::tatumNumber,
                jsonName = "tatumNumber",
            )
        )
        fieldsList.add(
            d_2(
                this::descriptor,
                "beat_number",
                2,
                d_2.a_2.c_2.f_2(),
                BridgeBeat::beatNumber,
                jsonName = "beatNumber",
            )
        )
        fieldsList.add(
            d_2(
                this::descriptor,
                "stat",
                3,
                d_2.a_2.c_2.c_3(),
                BridgeBeat::stat,
                jsonName = "stat",
            )
        )
        h_2(
            "BridgeBeat",
            BridgeBeat::class,
            this,
            fieldsList
        )
      }
  }
}
