/*
 * Joins the parts of a split attachment. Parts are gathered per session and key until the count of
 * distinct indexes equals part.d(). The joined text of their f() values is then Base64-decoded,
 * parsed with f.a().a(), and sent as a timed message or posted on EventBus depending on part.a().
 * Incomplete sets wait in an LruCache2 created with 5, and callers share one instance through
 * Holder.
 */
package app.evaluate;

import android.util.Base64;
import android.util.SparseArray;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.attachment.p_2;
import com.qiyukf.unicorn.f.a.d_2;
import com.qiyukf.unicorn.f.a.e_2;
import com.qiyukf.unicorn.f.a.f;

import app.collection.LruCache2;
import app.events.EventBus;
import app.messaging.MessageFactory;
import app.storage.MessageSender;

/**
 * Assembles split message attachments into a complete message when all parts arrive.
 */
public final class MultiPartAssembler {

    /**
     * Keys take the form sessionId + "/" + part.c(), and each value maps a part index to its part.
     */
    public LruCache2<String, SparseArray<p_2>> partsBySession;

    public MultiPartAssembler() {
        AppMethodBeat.i(120762);
        partsBySession = new LruCache2<>(5);
        AppMethodBeat.o(120762);
    }

    /**
     * The byte is ignored; this constructor exists for Holder's call.
     */
    public MultiPartAssembler(byte marker) {
        this();
    }

    public static final class Holder {

        public static MultiPartAssembler instance;

        static {
            AppMethodBeat.i(120757);
            // JVM class initialization runs this once, on first use of Holder.
            instance = new MultiPartAssembler((byte) 0);
            AppMethodBeat.o(120757);
        }

        public static MultiPartAssembler getInstance() {
            return instance;
        }
    }

    public final void onPartReceived(long messageId, String sessionId, p_2 part) {
        AppMethodBeat.i(120768);
        // For example, session "abc" with c() giving 7 yields the key "abc/7".
        String cacheKey = sessionId + "/" + part.c();
        SparseArray<p_2> existing = partsBySession.get(cacheKey);
        if (existing == null) {
            existing = new SparseArray<>();
            partsBySession.put(cacheKey, existing);
        }
        // A repeated index replaces the earlier part without raising the size, so duplicates
        // cannot complete a set early.
        existing.put(part.e(), part);
        if (existing.size() == part.d()) {
            // The entry is removed before decoding, so a set whose parse fails is discarded rather
            // than kept.
            partsBySession.remove(cacheKey);
            StringBuilder contentBuilder = new StringBuilder();
            // SparseArray.get(index) looks up by key, so parts with indexes 0 to size-1 are joined
            // in index order whatever order they arrived in.
            for (int index = 0; index < existing.size(); ++index) {
                contentBuilder.append(existing.get(index).f());
            }
            // The decoded bytes become a String in the platform default charset.
            String decoded = new String(Base64.decode(contentBuilder.toString(), Base64.DEFAULT));
            d_2 attachmentData = f.a().a(decoded);
            if (attachmentData == null) {
                AppMethodBeat.o(120768);
                return;
            }
            // When a() is 1 the result becomes a timed message with b() and messageId; any other
            // value posts a notification message, which requires an e_2.
            if (part.a() == 1) {
                com.qiyukf.nimlib.i.a merged = MessageFactory.createTimedMessage(sessionId, SessionTypeEnum.Ysf, part.b(), attachmentData, messageId);
                MessageSender.send(merged);
            } else {
                EventBus.post(MessageFactory.createNotificationMessage(sessionId, (e_2) attachmentData, messageId));
            }
        }
        AppMethodBeat.o(120768);
    }
}
