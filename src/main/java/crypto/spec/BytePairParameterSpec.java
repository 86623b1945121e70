/*
 * Holds two byte arrays as an algorithm parameter spec, each stored through ByteArrays.cloneBytes;
 * the one-argument constructor passes null as the second array.
 */
package crypto.spec;

import java.security.spec.AlgorithmParameterSpec;

import util.ByteArrays;

/**
 * Parameter spec to hold a pair of byte arrays.
 */
public class BytePairParameterSpec implements AlgorithmParameterSpec
{
    public final byte[] primaryBytes;

    public final byte[] secondaryBytes;

    public BytePairParameterSpec(byte[] primaryBytes)
    {
        this(primaryBytes, null);
    }

    public BytePairParameterSpec(byte[] primaryBytes, byte[] secondaryBytes)
    {
        this.primaryBytes = ByteArrays.cloneBytes(primaryBytes);
        this.secondaryBytes = ByteArrays.cloneBytes(secondaryBytes);
    }
}
