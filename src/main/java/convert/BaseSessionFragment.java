package convert;

/**
 * String resource ids of the IM session texts: the previews of the card messages.
 */
public final class BaseSessionFragment {

    private BaseSessionFragment() {
    }

    public static final int SESSION_BUSY_TIP = R.string.im_session_busy_tip;
    public static final int msgActivity = R.string.baseim_msg_activity;
    public static final int msgActivityHistory = R.string.baseim_msg_activity_history;
    public static final int msgActivityInvite = R.string.baseim_msg_activity_invite;
    public static final int msgActivityInviteHistory = R.string.baseim_msg_activity_invite_history;
    public static final int msgActivityProp = R.string.baseim_msg_activity_prop;
    public static final int msgActivityPropHistory = R.string.baseim_msg_activity_prop_history;
    public static final int msgActivityProps = R.string.baseim_msg_activity_props;
    public static final int msgActivityPropsHistory = R.string.baseim_msg_activity_props_history;
    public static final int msgActivityUser = R.string.baseim_msg_activity_user;
    public static final int msgActivityUserHistory = R.string.baseim_msg_activity_user_history;
    public static final int msgActivityUserNickname = R.string.baseim_msg_activity_user_nickname;
    public static final int msgActivityUserNicknameHistory = R.string.baseim_msg_activity_user_nickname_history;
    public static final int msgGame = R.string.baseim_msg_game;
    public static final int msgGameHistory = R.string.baseim_msg_game_history;
    public static final int msgGameInvite = R.string.baseim_msg_game_invite;
    public static final int msgGameInviteHistory = R.string.baseim_msg_game_invite_history;
    public static final int msgPvpInvite = R.string.baseim_msg_pvp_invite;
    public static final int msgPvpInviteHistory = R.string.baseim_msg_pvp_invite_history;
    public static final int msgGodSkill = R.string.baseim_msg_god_skill;
    public static final int msgGodSkillHistory = R.string.baseim_msg_god_skill_history;
    public static final int msgDriveInvite = R.string.baseim_msg_drive_invite;
    public static final int msgDynamicSticker = R.string.baseim_msg_dynamic_sticker;
    public static final int msgFamily = R.string.baseim_msg_family;
    public static final int msgHuDong = R.string.baseim_msg_hu_dong;
}
