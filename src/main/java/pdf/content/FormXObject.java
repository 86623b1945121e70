package pdf.content;

import q7.i_2;
import q7.n_2;

/**
 * XObject of the {@code i_2.k7} subtype.
 */
public class FormXObject extends XObject
{
    /**
     * Passes i_2.k7 so the base constructor writes it as the subtype entry.
     */
    public FormXObject(n_2 dictionary)
    {
        super(dictionary, i_2.k7);
    }
}
