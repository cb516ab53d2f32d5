package share2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvatra.share.share.model.ShareItemBean;
import com.velvatra.share.share.model.ShareModel;
import com.velvatra.share.share.model.ShareUserItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The share panel the song room opens (EntSongRoomInitConfig.handleChatRoomShare): the friends row
 * and the channel row it was given; a friend tap reaches the listener and closes the panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp")
public class ShareDialogTest {

    private static ShareUserItemBean friend(String uid, String name) {
        ShareUserItemBean user = new ShareUserItemBean();
        user.uid = uid;
        user.nickname = name;
        return user;
    }

    private static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void friendTapReachesTheListenerAndClosesThePanel() throws Exception {
        backend.BackendServer server = backend.TestBackend.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareModel model = new ShareModel();
        List<String> picked = new ArrayList<>();
        ShareDialog.Builder builder = new ShareDialog.Builder(model)
                .setUserItems(Arrays.asList(friend("2001", "小歌"), friend("2002", "阿唱")))
                .setSelectedItems(Arrays.asList(new ShareItemBean(0, "朋友圈", "wechatMoment")));
        builder.setUserItemClickListener((user, position) -> picked.add(user.uid));

        ShareDialog dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.getView();
        RecyclerView users = view.findViewById(share1.R.id.list_user);
        RecyclerView channels = view.findViewById(share1.R.id.list_threepart);
        assertEquals(View.VISIBLE, users.getVisibility());
        assertEquals(2, users.getAdapter().getItemCount());
        assertEquals(1, channels.getAdapter().getItemCount());

        click(users, 1);
        assertEquals(Arrays.asList("2002"), picked);
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
        server.stop();

    }
}
