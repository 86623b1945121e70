/*
 * Translates each ScoreAnalyzerQuantize choice into its matching protobuf Quantize value, one to
 * one.
 */
package com.dalratix.kotlinpaalib

import com.dalratix.kotlinpaalib.protobuf.Quantize

val ScoreAnalyzerQuantize.quantize: Quantize
    get() {

        // There is no else branch, so the when compiles only while every enum case is listed; a
        // new ScoreAnalyzerQuantize entry needs a mapping here first.
        return when (this) {
            // Triplet cases map to the QUANTIZE_3REN_ constant of the same note value, e.g.
            // T16triplet to QUANTIZE_3REN_16.
            ScoreAnalyzerQuantize.T32triplet -> return com.dalratix.kotlinpaalib.protobuf.Quantize.QUANTIZE_3REN_32
            ScoreAnalyzerQuantize.T32 -> return com.dalratix.kotlinpaalib.protobuf.Quantize.QUANTIZE_32
            ScoreAnalyzerQuantize.T16triplet -> return com.dalratix.kotlinpaalib.protobuf.Quantize.QUANTIZE_3REN_16
            ScoreAnalyzerQuantize.T16 -> return com.dalratix.kotlinpaalib.protobuf.Quantize.QUANTIZE_16
            ScoreAnalyzerQuantize.T8triplet -> return com.dalratix.kotlinpaalib.protobuf.Quantize.QUANTIZE_3REN_8
            ScoreAnalyzerQuantize.T8 -> return com.dalratix.kotlinpaalib.protobuf.Quantize.QUANTIZE_8
            ScoreAnalyzerQuantize.T4triplet -> return com.dalratix.kotlinpaalib.protobuf.Quantize.QUANTIZE_3REN_4
            ScoreAnalyzerQuantize.T4 -> return com.dalratix.kotlinpaalib.protobuf.Quantize.QUANTIZE_4
        }
    }
