/* Stand-in for the Qiyu (NetEase customer service) SDK's picture viewer: M0(context, messages,
 * index) shows the index'th picture of the chat's picture messages. */
package com.qiyukf.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class WatchMessagePictureActivity extends Activity {
    public static void M0(Context context, ArrayList<IMMessage> messages, int index) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        intent.putExtra("messages", messages);
        intent.putExtra("index", index);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        setContentView(view);
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("messages");
        int index = getIntent().getIntExtra("index", 0);
        if (messages != null && index < messages.size() && messages.get(index).getAttachment() instanceof ImageAttachment) {
            String path = ((ImageAttachment) messages.get(index).getAttachment()).getPath();
            if (path != null) view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
