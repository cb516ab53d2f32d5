package res;

/**
 * Colour resources, by the names the code uses.
 */
public final class Colors {
    public static final int sla_link = R.color.wallet_sla_link;
    public static final int incomeText = R.color.wallet_income_text;
    public static final int expenseText = R.color.wallet_expense_text;

    private Colors() {
    }
    public static final int dialogBackground = R.color.wallet_dialog_background;
}
