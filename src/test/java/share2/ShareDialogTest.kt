package share2

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.velvatra.share.share.model.ShareItemBean
import com.velvatra.share.share.model.ShareModel
import com.velvatra.share.share.model.ShareUserItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The share panel the song room opens (EntSongRoomInitConfig.handleChatRoomShare): the friends row
 * and the channel row it was given; a friend tap reaches the listener and closes the panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareDialogTest {

    private fun friend(uid: String, name: String) = ShareUserItemBean().apply {
        this.uid = uid
        nickname = name
    }

    private fun click(list: RecyclerView, position: Int) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun friendTapReachesTheListenerAndClosesThePanel() {
        val server = TestBackend.start()
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val picked = mutableListOf<String?>()
            val builder = ShareDialog.Builder(ShareModel())
                .setUserItems(listOf(friend("2001", "小歌"), friend("2002", "阿唱")))
                .setSelectedItems(listOf(ShareItemBean(0, "朋友圈", "wechatMoment")))
            builder.setUserItemClickListener(object : ShareDialog.OnUserItemClickListener {
                override fun onItemClick(shareUserItemBean: ShareUserItemBean?, position: Int) {
                    picked.add(shareUserItemBean?.uid)
                }
            })
            val dialog = builder.build()
            dialog.show(activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()

            val users = dialog.requireView().findViewById<RecyclerView>(share1.R.id.list_user)
            val channels = dialog.requireView().findViewById<RecyclerView>(share1.R.id.list_threepart)
            assertEquals(View.VISIBLE, users.visibility)
            assertEquals(2, users.adapter!!.itemCount)
            assertEquals(1, channels.adapter!!.itemCount)

            click(users, 1)
            assertEquals(listOf("2002"), picked)
            assertFalse(dialog.dialog?.isShowing == true)
        } finally {
            server.stop()
        }
    }
}
