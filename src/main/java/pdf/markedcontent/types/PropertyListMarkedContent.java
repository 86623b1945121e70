package pdf.markedcontent.types;

import q7.d_2;
import q7.i_2;

/**
 * Accepts only a marked-content dictionary whose i_2.h9 entry equals i_2.f6.
 */
public class PropertyListMarkedContent extends com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.b_2
{
    public PropertyListMarkedContent(d_2 dictionary)
    {
        super(dictionary);

        // The type check runs after super(), as Java requires, so a mismatching dictionary is
        // wrapped before being rejected with IllegalArgumentException.
        q7.b_2 type = dictionary.i0(i_2.h9);
        if (!type.equals(i_2.f6) )
        {
            throw new IllegalArgumentException("Provided dictionary is not of type '" + i_2.f6 + "'");
        }
    }

    public String getTypeName() {
        return c.q0(i_2.P5);
    }

    @Override
    public String toString() {
        return super.toString() + " (" + getTypeName() + ")";
    }
}
