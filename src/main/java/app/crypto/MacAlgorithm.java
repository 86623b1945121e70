/*
 * A keyed MAC: output length, key setting, and a one-shot MAC of bytes.
 */
package app.crypto;

public interface MacAlgorithm {
    int getMacLength2();

    void setKey(byte[] bArr);

    byte[] computeFinal(byte[] bArr);
}
