// The views of layout ents_fragment_emoji_detail, as Kotlin Android Extensions gave them to the
// fragment that imports kotlinx.android.synthetic.main.ents_fragment_emoji_detail.* (that plugin
// no longer runs).
package kotlinx.android.synthetic.main.ents_fragment_emoji_detail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvozo.songroom.R

val Fragment.rvEmojiDetail: RecyclerView get() = requireView().findViewById(R.id.rvEmojiDetail)
