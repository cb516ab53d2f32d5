/*
 * A single Robolectric test of JRichTextView. A style object holding a grey prefix segment and a
 * link segment is serialised with Gson and given to setRichText; the resulting Spanned is checked
 * for its text, the prefix colour, exactly one clickable span starting at the link, and the
 * arguments the click listener gets. A plain string that is not such JSON is then shown as it is.
 */
package com.bx.jrich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.bx.jrich.model.ButterflyContentInfo;
import com.bx.jrich.model.ButterflyStyleInfo;
import com.bx.jrich.model.ButterflyTextInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JRichTextViewTest {

    @Test
    public void segmentsOfTheCallersJsonAreColouredAndTheLinkReportsItsAction() {
        // Built the way the recharge screens build their agreement line.
        ButterflyTextInfo prefix = new ButterflyTextInfo();
        prefix.text = "Read ";
        prefix.textsize = 12;
        prefix.textcolor = "#999999";
        ButterflyTextInfo link = new ButterflyTextInfo();
        link.text = "the terms";
        link.textcolor = "#1D9AFF";
        link.linkaction = "/h5/terms";
        List<ButterflyContentInfo> list = new ArrayList<>();
        list.add(prefix);
        list.add(link);
        ButterflyStyleInfo style = new ButterflyStyleInfo();
        style.richtextlist = list;

        JRichTextView view = new JRichTextView(RuntimeEnvironment.getApplication());
        String[] clicked = new String[2];
        view.setOnTextClickListener((scheme, action) -> {
            clicked[0] = scheme;
            clicked[1] = action;
        });
        view.setRichText(new Gson().toJson(style));

        Spanned text = (Spanned) view.getText();
        assertEquals("Read the terms", text.toString());
        // Offsets 0 to 1 fall inside the prefix, so the colour span found there is the prefix's,
        // and #999999 reads back as the opaque 0xFF999999.
        ForegroundColorSpan grey = text.getSpans(0, 1, ForegroundColorSpan.class)[0];
        assertEquals(0xFF999999, grey.getForegroundColor());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The link begins at offset 5, the length of the prefix "Read ".
        assertEquals(5, text.getSpanStart(links[0]));
        links[0].onClick(view);
        // The link segment sets only linkaction, so the listener gets a null scheme and the action
        // as given.
        assertNull(clicked[0]);
        assertEquals("/h5/terms", clicked[1]);

        view.setRichText("plain nickname");
        assertEquals("plain nickname", view.getText().toString());
    }
}
