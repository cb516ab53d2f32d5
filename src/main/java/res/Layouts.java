package res;

/**
 * Layout resources shared by several screens.
 */
public final class Layouts {
    public static final int fragment_mine = R.layout.fragment_mine;
    public static final int activityEditUserInfo = R.layout.activity_edit_user_info;
}
