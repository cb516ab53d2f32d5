/*
 * A lazily created process-wide singleton that hands most calls to an IIMService delegate, looked
 * up through ARouter on first use and then cached. Team, push, notification and config helpers are
 * plain objects created with the singleton and returned as is; config and audio recording come
 * from their own global instances. The login listener here only writes log lines.
 */
package com.velvatra.imservice;

import com.velvatra.imservice.media.AudioRecordService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvatra.configservice.ConfigService;

import account.IMAccountManager;
import api.IUserInfoApi;
import api.MessageService;
import im.recent.MessageBuilder;
import im.session.SessionManager;
import logging.Logger2;

/**
 * Entry point to IM. Every call goes to the provider that ARouter finds at "/hm/service".
 */
public class IMService {

    /**
     * volatile so the double-checked creation in getInstance cannot publish a partly built object
     * to another thread.
     */
    private static volatile IMService instance;

    /**
     * Filled on the first delegate() call and reused; if navigation yields null, it stays null and
     * the next call looks the provider up again.
     */
    private IIMService delegate;

    /**
     * One instance backs both getTeamService and getTeamAtService.
     */
    private final TeamService teamService = new TeamService();

    private final PushService pushService = new PushService();

    private final IMConfig config = new IMConfig();

    private final NotificationService notificationService = new NotificationService();

    /**
     * Only logs each outcome through Logger2; it changes no state.
     */
    private final IMLoginListener loginListener = new IMLoginListener() {
        @Override
        public void onLoginSuccess(String account) {
            Logger2.log("IMService login success account=" + account);
        }

        @Override
        public void onLoginFailed(String account, String code) {
            Logger2.log("IMService login failed account=" + account + " code=" + code);
        }
    };

    /**
     * The first check skips locking once the instance exists; the second, under the lock, stops
     * two racing threads from each creating one.
     */
    public static IMService getInstance() {
        if (instance == null) {
            synchronized (IMService.class) {
                if (instance == null) {
                    instance = new IMService();
                }
            }
        }
        return instance;
    }

    /**
     * The provider found at the path is cast to IIMService, so one of another type fails with
     * ClassCastException here.
     */
    private IIMService delegate() {
        if (delegate == null) {
            delegate = (IIMService) ARouter.getInstance().build("/hm/service").navigation();
        }
        return delegate;
    }

    public void login(String uid, String accId, String accessToken, String ext) {
        delegate().login(uid, accId, accessToken, ext);
    }

    public void logout() {
        delegate().logout();
    }

    /**
     * Returns the same service as getAuthService; both ask the delegate on every call.
     */
    public IMAccountManager getLoginService() {
        return delegate().getAccountService();
    }

    /** The account service: login state, its observers, login and logout. */
    public IMAccountManager getAuthService() {
        return delegate().getAccountService();
    }

    public IUserInfoApi getUserService() {
        return delegate().getUserInfoService();
    }

    public IMLoginListener getLoginListener() {
        return loginListener;
    }

    public MessageService getMessageService() {
        return delegate().getMessageService();
    }

    /**
     * An alias of getMessageService.
     */
    public MessageService getMsgService() {
        return getMessageService();
    }

    public TeamService getTeamService() {
        return teamService;
    }

    /**
     * Returns the same TeamService as getTeamService.
     */
    public TeamService getTeamAtService() {
        return teamService;
    }

    public SessionManager getSessionManager() {
        return delegate().getSessionManager();
    }

    public MessageBuilder getMessageBuilder() {
        return delegate().getMessageBuilder();
    }

    /** The app's remote config (ConfigService); the session list refreshes it when shown. */
    public ConfigService getConfigService() {
        // Not held by this class; each call returns ConfigService's own instance.
        return ConfigService.getInstance();
    }

    public PushService getPushService() {
        return pushService;
    }

    public NotificationService getNotificationService() {
        return notificationService;
    }

    /**
     * IMConfig keeps no fields; each getFirstLaunchTime reads shared preferences afresh.
     */
    public IMConfig getConfig() {
        return config;
    }

    /** Records voice messages (createRecorder). */
    public AudioRecordService getAudioRecordService() {
        // One shared object for the whole process, not one per IMService.
        return AudioRecordService.INSTANCE;
    }
}
