package com.bx.baseim;

/**
 * The app's official accounts that stand as sessions of their own in the message list.
 */
public class SubscribeManager {

    /**
     * An official account: the title and avatar its session shows, and its IM account id (the
     * session id). HAIL is the greetings folder (session set type 1002).
     */
    public enum OfficialAccount {
        HAIL("打招呼", "", "1002");

        private final String title;
        private final String avatar;
        private final String accId;

        OfficialAccount(String title, String avatar, String accId) {
            this.title = title;
            this.avatar = avatar;
            this.accId = accId;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAccId() {
            return accId;
        }
    }
}
