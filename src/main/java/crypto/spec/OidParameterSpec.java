package crypto.spec;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import asn1.ObjectIdentifier;
import ecoids.EcCurveOids;
import paramoids.ParamOids;
import text.StringCodec;
import util.ByteArrays;

/**
 * Parameter spec holding the encoded name of an algorithm, looked up by its object identifier,
 * together with optional extra parameter bytes.
 */
public class OidParameterSpec implements AlgorithmParameterSpec
{
    /**
     * Maps each supported object identifier to the name encoded into valueBytes. Lookups depend on
     * ObjectIdentifier equality, and the map is public and mutable.
     */
    static public Map namesByOid = new HashMap();

    static
    {
        namesByOid.put(EcCurveOids.curveA, "E-A");
        namesByOid.put(EcCurveOids.curveB, "E-B");
        namesByOid.put(EcCurveOids.curveC, "E-C");
        namesByOid.put(EcCurveOids.curveD, "E-D");
        namesByOid.put(ParamOids.paramZ, "Param-Z");
    }

    /** parameter bytes of the underlying algorithm */
    public byte[] extraBytes = null;

    /** encoded bytes of the algorithm name */
    public byte[] valueBytes = null;

    /**
     * Construct
     * @param id      the object identifier represented by the parameters.
     * @param algBytes the parameter bytes of the algorithm id represents.
     */
    public OidParameterSpec(ObjectIdentifier id, byte[] algBytes)
    {
        // The name is resolved before anything else, so an unknown identifier throws before
        // extraBytes is set.
        this(nameForOid(id));

        this.extraBytes = ByteArrays.cloneBytes(algBytes);
    }

    /**
     * Throws IllegalArgumentException for any identifier not in namesByOid; it never returns null.
     */
    public static String nameForOid(ObjectIdentifier id)
    {
        String name = (String)namesByOid.get(id);
        if (name == null)
        {
            throw new IllegalArgumentException("unknown OID: " + id);
        }

        return name;
    }

    /**
     * Construct
     * @param name     the name of the algorithm the parameters are for.
     */
    public OidParameterSpec(String name)
    {
        // Built from a name alone, extraBytes stays null.
        this.valueBytes = StringCodec.toBytes(name);
    }
}
