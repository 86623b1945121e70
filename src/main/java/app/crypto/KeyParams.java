package app.crypto;

/**
 * Key derivation parameters — algorithm name, password, optional salt,
 * iteration count.
 *
 * Used by {@link KeyDerivation} to derive encryption keys.
 */
public class KeyParams {
    public String algorithm;
    public String password;
    /**
     * May be null; KeyDerivation then uses an empty salt.
     */
    public byte[] salt;
    /**
     * Number of MAC rounds per derived block, passed unchanged to KeyDerivation.
     */
    public int iterations;
    public byte[] extraData;

    public KeyParams(String algorithm, String password, byte[] salt, int iterations) {
        this(algorithm, password, salt, iterations, null);
    }

    public KeyParams(String algorithm, String password, byte[] salt, int iterations, byte[] extraData) {
        this.algorithm = algorithm;
        this.password = password;
        this.salt = salt;
        this.iterations = iterations;
        this.extraData = extraData;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getIterations() {
        return iterations;
    }

    public byte[] getSalt() {
        return salt;
    }
}
