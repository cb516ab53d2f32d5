/*
 * Multi-type list adapter for official messages. It registers the headline, icon and multi-message
 * card delegates under keys 1, 2 and 3, the values MessageViewTypeResolver returns. All three
 * delegates share the same context and click listener.
 */
package official.message.card;

import android.content.Context;

import androidx.annotation.Nullable;

import app.adapter.MultiItemAdapter;
import app.adapter.ViewHolder;

import com.bx.im.model.OfficialMessageModel;
import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

public class OfficialMessageAdapter extends MultiItemAdapter<OfficialMessageModel, ViewHolder> {
    public OfficialMessageAdapter(Context context, @Nullable List<OfficialMessageModel> data, @Nullable OnMessageClickListener listener) {
        super(data);
        AppMethodBeat.i(118904);

        addItemViewDelegate(1, new HeadlineCardDelegate(context ,listener));
        addItemViewDelegate(2, new IconCardDelegate(context, listener));
        addItemViewDelegate(3, new MultiMsgCardDelegate(context, listener));

        AppMethodBeat.o(118904);
    }
}
