/*
 * Wraps a PDFBox property-list dictionary, checks its Type entry in the constructor, and reads its
 * Name entry for getTypeName and toString.
 */
package pdf.markedcontent.types;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;

/**
 * Accepts only a marked-content dictionary whose Type entry equals OCG.
 */
public class PropertyListMarkedContent extends PDPropertyList
{
    public PropertyListMarkedContent(COSDictionary dictionary)
    {
        super(dictionary);

        COSBase type = dictionary.getDictionaryObject(COSName.TYPE);
        // The dictionary must have a Type entry. A missing one leaves type null, and the equals
        // call then throws NullPointerException.
        if (!type.equals(COSName.OCG) )
        {
            throw new IllegalArgumentException("Provided dictionary is not of type '" + COSName.OCG + "'");
        }
    }

    public String getTypeName() {
        return dict.getString(COSName.NAME);
    }

    @Override
    public String toString() {
        return super.toString() + " (" + getTypeName() + ")";
    }
}
