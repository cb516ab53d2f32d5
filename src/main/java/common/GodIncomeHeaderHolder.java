package common;

/**
 * Font resources of the Lux fonts (LuxFonts), by the names LuxFonts reads.
 */
public final class GodIncomeHeaderHolder {
    public static final int dinAlternateBold = R.font.din_alternate_bold;
    public static final int gilroyBold = R.font.gilroy_bold;
    public static final int gilroyExtraBoldItalic = R.font.gilroy_extra_bold_italic;
    public static final int gilroyMedium = R.font.gilroy_medium;
    public static final int gilroyRegular = R.font.gilroy_regular;

    private GodIncomeHeaderHolder() {
    }
}
