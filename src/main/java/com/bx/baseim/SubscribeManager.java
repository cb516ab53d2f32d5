package com.bx.baseim;

import com.bx.baseim.model.SystemOfficialAccountModel;

import java.util.ArrayList;
import java.util.List;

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

    private static final SubscribeManager INSTANCE = new SubscribeManager();

    public static SubscribeManager getInstance() {
        return INSTANCE;
    }

    /**
     * The official accounts as session models (accid, title, avatar), in declaration order.
     */
    public List<SystemOfficialAccountModel> getOfficialAccountList() {
        List<SystemOfficialAccountModel> list = new ArrayList<>();
        for (OfficialAccount account : OfficialAccount.values()) {
            SystemOfficialAccountModel model = new SystemOfficialAccountModel();
            model.accid = account.getAccId();
            model.title = account.getTitle();
            model.avatar = account.getAvatar();
            list.add(model);
        }
        return list;
    }
}
