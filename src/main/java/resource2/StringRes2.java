/*
 * Names the recharge pages' price, custom amount and unavailable pay channel strings.
 */
package resource2;

/** Strings of the recharge pages. */
public final class StringRes2 {
    /**
     * Two price resources, kept apart by their show_ prefix.
     */
    public static final int showPriceFormat = R.string.recharge_show_price_format;
    public static final int priceFormat = R.string.recharge_price_format;
    public static final int custom_recharge_money = R.string.custom_recharge_money;
    public static final int payChannelUnavailable = R.string.pay_channel_unavailable;

    private StringRes2() {
    }
}
