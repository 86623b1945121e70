package pdf.content;

import java.io.IOException;

import b8.a_2;

import q7.b_2;
import q7.i_2;
import q7.n_2;

import u7.d_2;

import v7.c_2;
import v7.h_2;

/**
 * An XObject.
 */
public abstract class XObject implements c_2
{
    public final h_2 wrapper;

    /**
     * Both constructors write the i_2.h9 and i_2.B8 entries into the given dictionary, so the
     * caller's dictionary changes.
     */
    public XObject(n_2 dict, i_2 subType)
    {
        wrapper = new h_2(dict);

        dict.G0(i_2.h9, i_2.Q9.O());
        dict.G0(i_2.B8, subType.O());
    }

    public XObject(h_2 dict, i_2 subType)
    {
        wrapper = dict;

        dict.a().G0(i_2.h9, i_2.Q9.O());
        dict.a().G0(i_2.B8, subType.O());
    }

    /**
     * Creates the appropriate XObject wrapper for the given XObject dictionary.
     *
     * @param object the XObject dictionary
     * @param resources resources
     * @return the XObject, or null if the given object is null
     * @throws IOException if the given object is not an {@link n_2} or
     *                     if its subtype is missing or invalid
     */
    public static XObject create(b_2 object, d_2 resources) throws IOException
    {
        // A null object yields null rather than an exception.
        if (object == null)
        {
            return null;
        }

        if (!(object instanceof n_2))
        {
            throw new IOException("Unexpected object type: " + 
                                  object.getClass().getName());
        }

        n_2 dic = (n_2)object;
        // A missing subtype fails every comparison below and ends in the IOException.
        String subtype = dic.n0(i_2.B8);

        if (i_2.z4.O().equals(subtype))
        {
            return new a_2(new h_2(dic), resources);
        }
        else if (i_2.V3.O().equals(subtype))
        {
            // the M7 entry of the e4 dictionary decides between the two a8 types
            q7.d_2 pgb = dic.U(i_2.e4);

            if (pgb != null && i_2.a9.equals(
                    pgb.V(i_2.M7)))
            {
                // Both a8 types get null for resources, unlike the z4 branch.
                return new a8.b_2(dic, null);
            }

            // Without an e4 entry, or with any M7 value but a9, this type is used.
            return new a8.a_2(dic, null);
        }
        else if (i_2.k7.O().equals(subtype))
        {
            return new FormXObject(dic);
        }
        else
        {
            throw new IOException("Invalid XObject Subtype: " + subtype);
        }
    }

    @Override
    public final n_2 a() 
    {
        return wrapper.a();
    }
}
