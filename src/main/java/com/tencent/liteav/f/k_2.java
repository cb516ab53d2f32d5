/*
 * Renders a timed effect onto each video frame's texture. For a frame's timestamp it looks up a
 * covering segment in the shared list from com.tencent.liteav.c.i_2.a().c(). It then measures how
 * far playback has run since the first frame seen in that segment and draws the texture through a
 * filter picked by the segment's type. One filter instance is reused while frames carry the same
 * type; a type change releases it and builds a new one. a() releases the held filter when
 * rendering ends.
 */
package com.tencent.liteav.f;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.beauty.b.d.aa_2;
import com.tencent.liteav.beauty.b.d.ab_2;
import com.tencent.liteav.beauty.b.d.ac_2;
import com.tencent.liteav.beauty.b.d.ad_2;
import com.tencent.liteav.beauty.b.d.o_2;
import com.tencent.liteav.beauty.b.d.p_2;
import com.tencent.liteav.beauty.b.d.q_2;
import com.tencent.liteav.beauty.b.d.r_2;
import com.tencent.liteav.beauty.b.d.s_2;
import com.tencent.liteav.beauty.b.d.t_2;
import com.tencent.liteav.beauty.b.d.u_2;
import com.tencent.liteav.beauty.b.d.v_2;
import com.tencent.liteav.beauty.b.d.w_2;
import com.tencent.liteav.beauty.b.d.x_2;
import com.tencent.liteav.beauty.b.d.y_2;
import com.tencent.liteav.beauty.b.d.z_2;
import com.tencent.liteav.l.n_2;

import java.util.List;

public class k_2 {

    /**
     * Passed to every filter constructor in createFilter.
     */
    private final Context     context;
    /**
     * Filter reused across frames; its r field holds the type it was built for, which applyFilter
     * compares against each segment's type.
     */
    private       ac_2 currentFilter;
    /**
     * Timestamp of the first frame seen in the current run of segment frames; -1 means none
     * recorded yet, and it is reset only when a frame falls outside every segment.
     */
    private long           startTimestamp = -1;

    public k_2(Context context) {
        this.context = context;
    }

    /**
     * Returns the texture to show: the input textureId unchanged when no segment covers the frame
     * time, the segment length is not positive, or no filter exists for the type; otherwise the
     * filter's output texture.
     */
    public int a(com.tencent.liteav.d.e frame, int textureId) {
        AppMethodBeat.i(102749);
        long time = frame.e();
        com.tencent.liteav.d.j_2 segment = findSegmentAt(time);
        if (segment == null) {
            // Clearing the start lets progress begin again at zero when the next segment is
            // entered.
            startTimestamp = -1;
            AppMethodBeat.o(102749);
            return textureId;
        }
        // The frame's m() and n() values travel with the texture and are later handed to the
        // filter's two-argument a() call.
        n_2.b renderParams = new n_2.b();
        renderParams.a = textureId;
        renderParams.b = frame.m();
        renderParams.c = frame.n();
        float progress = computeProgress(segment, time);
        // Negative progress only signals a segment whose end is not after its start.
        if (progress < 0.0f) {
            AppMethodBeat.o(102749);
            return textureId;
        }
        int renderedTexture = applyFilter(segment.a, progress, renderParams);
        AppMethodBeat.o(102749);
        return renderedTexture;
    }

    // Progress since the first frame seen in the segment, relative to the segment length, clamped to [0, 1].
    private float computeProgress(com.tencent.liteav.d.j_2 segment, long time) {
        AppMethodBeat.i(102750);
        if (startTimestamp == -1) {
            startTimestamp = time;
        }
        // Example: segment b=1000, c=3000 and first frame at 1500 sets start=1500; a frame at 2500
        // gives 1000 / 2000 = 0.5. Progress counts from the first frame seen, not from the
        // segment's b.
        long startDuration = Math.abs(time - startTimestamp);
        long totalDuration = segment.c - segment.b;
        if (totalDuration <= 0) {
            AppMethodBeat.o(102750);
            return -1;
        }
        float p = startDuration * 1.0f / totalDuration;
        if (p < 0.0f) {
            p = 0.0f;
        }
        // Values above 1 occur when startTimestamp came from an earlier segment or time jumped by
        // more than the segment length.
        if (p > 1.0f) {
            p = 1.0f;
        }

        AppMethodBeat.o(102750);
        return p;
    }

    private com.tencent.liteav.d.j_2 findSegmentAt(long time) {
        AppMethodBeat.i(102751);
        List<com.tencent.liteav.d.j_2> segments = com.tencent.liteav.c.i_2.a().c();
        // An empty list means no effect, so the frame passes through.
        if (segments.size() == 0) {
            AppMethodBeat.o(102751);
            return null;
        }
        // Scans from the end so a later entry wins where segments overlap; both bounds are
        // inclusive.
        for (int index = segments.size() - 1; index >= 0; index--) {
            com.tencent.liteav.d.j_2 segment = segments.get(index);
            if (time >= segment.b && time <= segment.c) {
                AppMethodBeat.o(102751);
                return segment;
            }
        }
        AppMethodBeat.o(102751);
        return null;
    }

    private int applyFilter(int type, float progress, n_2.b renderParams) {
        AppMethodBeat.i(102752);
        int renderedTexture = renderParams.a;
        // A type change releases the old filter with e() before another is built.
        if (currentFilter != null && currentFilter.r != type) {
            currentFilter.e();
            currentFilter = null;
        }
        if (currentFilter == null) {
            createFilter(type);
        }
        // createFilter leaves null for types it has no case for (such as 6, 20, 21, 26 or anything
        // outside 1 to 36), and the texture is returned unchanged.
        if (currentFilter == null) {
            AppMethodBeat.o(102752);
            return renderedTexture;
        }
        // The filter gets the frame values and progress before it renders the texture.
        currentFilter.a(renderParams.b, renderParams.c);
        currentFilter.a(progress);
        int outputTexture = currentFilter.a(renderedTexture);
        AppMethodBeat.o(102752);
        return outputTexture;
    }

    private void createFilter(int type) {
        AppMethodBeat.i(102753);
        ac_2 filter = null;
        // Types 1 to 4 use the same class and differ only in the two-element array: (1,0), (-1,0),
        // (0,-1) and (0,1).
        switch (type) {
            case 1:
                filter = new com.tencent.liteav.beauty.b.d.h_2(context, type, new float[]{1.0f, 0.0f});
                break;
            case 2:
                filter = new com.tencent.liteav.beauty.b.d.h_2(context, type, new float[]{-1.0f, 0.0f});
                break;
            case 3:
                filter = new com.tencent.liteav.beauty.b.d.h_2(context, type, new float[]{0.0f, -1.0f});
                break;
            case 4:
                filter = new com.tencent.liteav.beauty.b.d.h_2(context, type, new float[]{0.0f, 1.0f});
                break;
            case 5:
                filter = new com.tencent.liteav.beauty.b.d.l_2(context, type);
                break;
            case 7:
                filter = new x_2(context, type);
                break;
            case 8:
                filter = new u_2(context, type);
                break;
            case 9:
                filter = new ad_2(context, type);
                break;
            case 10:
                filter = new s_2(context, type);
                break;
            case 11:
                filter = new p_2(context, type);
                break;
            case 12:
                filter = new z_2(context, type);
                break;
            case 13:
                filter = new com.tencent.liteav.beauty.b.d.i_2(context, type);
                break;
            case 14:
                filter = new com.tencent.liteav.beauty.b.d.a(context, type);
                break;
            case 15:
                filter = new com.tencent.liteav.beauty.b.d.d(context, type);
                break;
            case 16:
                filter = new ab_2(context, type);
                break;
            case 17:
                filter = new com.tencent.liteav.beauty.b.d.f(context, type);
                break;
            case 18:
                filter = new q_2(context, type);
                break;
            case 19:
                filter = new v_2(context, type);
                break;
            case 22:
                filter = new t_2(context, type);
                break;
            case 23:
                filter = new r_2(context, type);
                break;
            case 24:
                filter = new o_2(context, type);
                break;
            case 25:
                filter = new com.tencent.liteav.beauty.b.d.k_2(context, type);
                break;
            case 27:
                filter = new com.tencent.liteav.beauty.b.d.b(context, type);
                break;
            case 28:
                filter = new com.tencent.liteav.beauty.b.d.c(context, type);
                break;
            case 29:
                filter = new com.tencent.liteav.beauty.b.d.e(context, type);
                break;
            case 30:
                filter = new com.tencent.liteav.beauty.b.d.g_2(context, type);
                break;
            case 31:
                filter = new com.tencent.liteav.beauty.b.d.j_2(context, type);
                break;
            case 32:
                filter = new com.tencent.liteav.beauty.b.d.m_2(context, type);
                break;
            case 33:
                filter = new com.tencent.liteav.beauty.b.d.n_2(context, type);
                break;
            case 34:
                filter = new w_2(context, type);
                break;
            case 35:
                filter = new y_2(context, type);
                break;
            case 36:
                filter = new aa_2(context, type);
                break;
        }
        // Each new filter gets a(true) and c() once here, before applyFilter first uses it.
        if (filter != null) {
            filter.a(true);
            filter.c();
        }
        // Storing null for an unknown type makes the next frame try creation again.
        currentFilter = filter;
        AppMethodBeat.o(102753);
    }

    /**
     * Releases the held filter with e(); currentFilter and startTimestamp are left as they are.
     */
    public void a() {
        AppMethodBeat.i(102754);
        if (currentFilter != null) {
            currentFilter.e();
        }
        AppMethodBeat.o(102754);
    }
}
