package app.im;

/**
 * Sessions that need their own handling when a message comes in.
 */
public final class SessionEventManager {
    private SessionEventManager() {
    }

    /**
     * The customer-service system account: its messages open the customer-service chat and never
     * ring here.
     */
    public static final class CustomerServiceFilter {
        public static final String CUSTOMER_SERVICE_ACCOUNT = "170_170000008";

        private CustomerServiceFilter() {
        }

        public static boolean isCustomerService(String account) {
            return CUSTOMER_SERVICE_ACCOUNT.equals(account);
        }
    }
}
