package lux;

/**
 * Dimensions of the Lux action sheet rows.
 */
public final class Dimens {
    public static final int actionSheetPaddingHorizontal = R.dimen.lux_action_sheet_padding_horizontal;
}
