/*
 * Builds a home card by inflating its layout into this FrameLayout, keeping the title, name, time,
 * count and tag text views and inflating a video player from a ViewStub. Every constructor calls
 * initViews, so the public fields are filled once construction ends. If the patch dispatcher
 * reports the call handled, initViews returns first and all of them stay null.
 */
package com.elralix.zedui.widget.homecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.zedui.widget.dub.YuerDubHomePlayerVideoView;
import com.velvatra.avenger.base.PatchDispatcher;

import res.LayoutIds;
import res.ResIds;

public class DubCardView extends FrameLayout {
    public TextView titleView;
    public TextView nameView;
    public TextView timeView;
    public YuerDubHomePlayerVideoView videoView;
    public TextView countView;
    public TextView tagView;
    public ViewStub videoStub;


    public DubCardView(@NonNull Context context) {
        super(context);
        // AppMethodBeat.i and AppMethodBeat.o take the same id and bracket the body; the other
        // constructors and methods follow the same pairing.
        AppMethodBeat.i(105869);
        initViews();
        AppMethodBeat.o(105869);
    }

    public DubCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(105870);
        initViews();
        AppMethodBeat.o(105870);
    }

    public DubCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(105871);
        initViews();
        AppMethodBeat.o(105871);
    }

    public void initViews(){
        if(PatchDispatcher.dispatch(new Object[]{}, this, false, 4570, 0).isSupported){
            return;
        }
        AppMethodBeat.i(105875);
        // Passing this as the root attaches the inflated views under this frame, which is why the
        // findViewById calls below can find them.
        View.inflate(getContext(), LayoutIds.dubCardView, this);
        titleView = findViewById(ResIds.titleText);
        ImageView imageView = findViewById(ResIds.image);
        CardView cardView = findViewById(ResIds.cardView);
        LinearLayout linearLayout = findViewById(ResIds.linearLayout);
        nameView = findViewById(ResIds.nameText);
        timeView = findViewById(ResIds.timeText);
        RelativeLayout layout = findViewById(ResIds.relativeLayout);
        countView = findViewById(ResIds.countText);
        ImageView coverImage = findViewById(ResIds.coverImage);
        tagView = findViewById(ResIds.tagText);

        //初始化播放器
        videoStub = (ViewStub) findViewById(ResIds.videoStub);
        // ViewStub.inflate swaps the stub for its layout and returns the new view, cast here to
        // the player type; the null check keeps an already held player from being replaced.
        if(videoView == null){
            videoView = (YuerDubHomePlayerVideoView) videoStub.inflate();
        }
        AppMethodBeat.o(105875);

    }
}
