package app.prefs;

import color.DeviceRgb;
import color.PDColor;
import config.Configurable;
import pdf.content.DashPattern;
import pdfobject.ParameterSet;
import pdfobject.PdfArray;
import pdfobject.PdfValue;
import pdfobject.PredictorParam;

/**
 * This class is a storage of settings of the preferences.
 *
 */
public class PrefsStore implements Configurable {

    /**
     * Also the default returned by {@link #getName()}.
     */
    public static final String PREFIX_SHORT = "S";

    public static final String PREFIX_DEFAULT = "D";

    /**
     * The settings for the layout
     * of the preferences.
     */
    private final ParameterSet settings;

    /**
     * Creates a new instance with empty settings.
     */
    public PrefsStore() {
        this.settings = new ParameterSet();
    }

    /**
     * Constructor.
     *
     * @param settings The settings for the layout
     * of the preferences.
     */
    public PrefsStore(final ParameterSet settings) {
        // The given set is stored itself, so the setters here write into the caller's
        // ParameterSet.
        this.settings = settings;
    }

    /**
     * Exposes the contained {@link ParameterSet} instance to clients.
     *
     * @return the {@link ParameterSet} backing this instance
     */
    @Override
    public ParameterSet getSettings() {
        return settings;
    }

    /**
     * Gets the layout of the preferences.
     *
     * @return The layout of the preferences.
     */
    public PDColor getLayout() {
        // The cast assumes that any stored LAYOUT item is a PdfArray.
        PdfArray array = (PdfArray) settings.getItem(PredictorParam.LAYOUT);
        // A missing layout is filled with three default entries and written back, so this getter
        // changes settings.
        if (array == null) {
            array = new PdfArray();
            array.add(PdfValue.LAYOUT_DEFAULT);
            array.add(PdfValue.LAYOUT_DEFAULT);
            array.add(PdfValue.LAYOUT_DEFAULT);
            settings.setItem(PredictorParam.LAYOUT, array);
        }

        // The three entries match the three components of DeviceRgb.
        return new PDColor(array.toFloatArray(), DeviceRgb.INSTANCE);
    }

    /**
     * Gets the name of the preferences.
     *
     * @return The name of the preferences.
     */
    public String getName() {
        // This falls back to PREFIX_SHORT when no name is set.
        return settings.getString(PredictorParam.NAME, PREFIX_SHORT);
    }

    /**
     * Gets the scale of the preferences.
     *
     * @return The scale of the preferences.
     */
    public float getScale() {
        // This defaults to 1 when no scale is set.
        return settings.getFloat(PredictorParam.SCALE, 1f);
    }

    /**
     * Gets the overlay of the preferences.
     *
     * @return The overlay of the preferences.
     */
    public DashPattern getOverlay() {
        PdfArray array = (PdfArray) settings.getItem(PredictorParam.OVERLAY);
        // As with layout, a missing overlay gets one default entry that is stored back in
        // settings.
        if (array == null) {
            array = new PdfArray();
            array.add(PdfValue.OVERLAY_DEFAULT);
            settings.setItem(PredictorParam.OVERLAY, array);
        }

        // The stored array becomes the single element of an outer array, which is passed with 0 as
        // DashPattern's second argument.
        PdfArray na = new PdfArray();
        na.add(array);

        return new DashPattern(na, 0);
    }

    /**
     * Sets the layout of the preferences.
     *
     * @param layout The layout of the preferences.
     */
    public void setLayout(final PDColor layout) {
        // A null layout passes null to setItem without any conversion.
        final PdfArray array = layout != null ? layout.toCOSArray() : null;
        settings.setItem(PredictorParam.LAYOUT, array);
    }

    /**
     * Sets the name of the preferences.
     *
     * @param name The name of the preferences.
     */
    public void setName(final String name) {
        settings.setString(PredictorParam.NAME, name);
    }

    /**
     * Sets the scale of the preferences.
     *
     * @param scale The scale of the preferences.
     */
    public void setScale(final float scale) {
        settings.setFloat(PredictorParam.SCALE, scale);
    }

    /**
     * Sets the overlay of the preferences.
     *
     * @param overlay The overlay of the preferences.
     */
    public void setOverlay(final PdfArray overlay) {
        PdfArray array = null;
        if (overlay != null) {
            array = overlay;
        }

        // Null is passed through to setItem unchanged.
        settings.setItem(PredictorParam.OVERLAY, array);
    }
}
