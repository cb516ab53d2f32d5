/* Stand-in for the Qiyu (NetEase customer service) SDK's file screen: x0(context, message) shows the
 * file message's name, size and where it is stored. */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class FileDownloadActivity extends Activity {
    public static void x0(Context context, IMMessage message) {
        Intent intent = new Intent(context, FileDownloadActivity.class);
        intent.putExtra("message", message);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        setContentView(view);
        IMMessage message = (IMMessage) getIntent().getSerializableExtra("message");
        if (message != null && message.getAttachment() instanceof FileAttachment) {
            FileAttachment a = (FileAttachment) message.getAttachment();
            view.setText(a.getDisplayName() + "\n" + com.qiyukf.basesdk.c.a.b.a(a.getSize()) + "\n" + a.getPath());
        }
    }
}
