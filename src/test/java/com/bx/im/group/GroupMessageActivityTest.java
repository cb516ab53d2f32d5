package com.bx.im.group;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The group chat screen (route /message/group) takes its group from the route's extras through
 * its Autowired class and shows the group's name with its member count.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMessageActivityTest {

    private GroupMessageActivity open(Intent intent) {
        return Robolectric.buildActivity(GroupMessageActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGroupFromTheRouteExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMessageActivity.class)
                .putExtra("groupId", "g-42")
                .putExtra("groupName", "周末开黑")
                .putExtra("groupMemberNumber", 3)
                .putExtra("unreadCount", 5);
        GroupMessageActivity activity = open(intent);

        assertEquals("g-42", activity.groupId);
        assertEquals(5, activity.unreadCount);
        assertEquals("周末开黑(3)", ((TextView) activity.findViewById(R.id.tv_group_title)).getText().toString());
    }

    @Test
    public void aGroupWithoutAKnownMemberCountShowsItsNameOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMessageActivity.class)
                .putExtra("groupId", "g-7")
                .putExtra("groupName", "新群");
        GroupMessageActivity activity = open(intent);

        assertEquals("新群", ((TextView) activity.findViewById(R.id.tv_group_title)).getText().toString());
    }
}
