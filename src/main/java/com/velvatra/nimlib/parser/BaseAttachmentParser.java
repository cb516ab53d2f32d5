/*
 * Serves both as the NIM SDK's MsgAttachmentParser and as a registry of app-side attachment
 * parsers keyed by class name. The SDK-facing parse(String) only wraps raw text in a
 * BaseAttachment inside a MsgAttachmentImpl. The IMessage, List, (IMessage, String) and
 * BaseAttachment overloads later run that raw content through the registered parsers. Parsers live
 * in a ConcurrentHashMap whose iteration order is unspecified, so when several would accept the
 * same content, which one wins is not fixed. SingletonHolder holds the one shared instance that
 * getInstance returns.
 */
package com.velvatra.nimlib.parser;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.nimlib.attachment.BaseAttachment;
import com.velvatra.nimlib.model.wrapper.MsgAttachmentImpl;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BaseAttachmentParser implements MsgAttachmentParser
{
    /**
     * Keyed by the parser's runtime class name, so at most one parser per concrete class is held.
     */
    private ConcurrentHashMap<String, com.velvatra.imservice.attchment.MsgAttachmentParser> parsers;
    
    /**
     * SingletonHolder calls this with null; the marker is ignored and construction goes to the
     * private constructor.
     */
    public BaseAttachmentParser(BaseAttachmentParserMarker b) {
        this();
    }
    
    private BaseAttachmentParser() {
        AppMethodBeat.i(20356);
        this.parsers = new ConcurrentHashMap<String, com.velvatra.imservice.attchment.MsgAttachmentParser>();
        AppMethodBeat.o(20356);
    }
    
    public static BaseAttachmentParser getInstance() {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], null, true, 5894, 0);
        if (dispatch.isSupported) {
            return (BaseAttachmentParser)dispatch.result;
        }
        AppMethodBeat.i(20357);
        final BaseAttachmentParser instance = SingletonHolder.getInstance();
        AppMethodBeat.o(20357);
        return instance;
    }
    
    public MsgAttachment parse(final String s) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { s }, (Object)this, false, 5894, 1);
        if (dispatch.isSupported) {
            return (MsgAttachment)dispatch.result;
        }
        AppMethodBeat.i(20359);
        // No registered parser is consulted here; the string is kept as a BaseAttachment for the
        // other parse overloads to decode.
        final MsgAttachmentImpl msgAttachmentImpl = new MsgAttachmentImpl(new BaseAttachment(s));
        AppMethodBeat.o(20359);
        return msgAttachmentImpl;
    }
    
    public BaseAttachmentParser registerMsgAttachmentParser(final com.velvatra.imservice.attchment.MsgAttachmentParser msgAttachmentParser) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { msgAttachmentParser }, (Object)this, false, 5894, 2);
        if (dispatch.isSupported) {
            return (BaseAttachmentParser)dispatch.result;
        }
        AppMethodBeat.i(20361);
        // A null parser, or a second parser of an already registered class, is ignored rather than
        // replacing the first one.
        if (msgAttachmentParser != null && this.parsers.get(msgAttachmentParser.getClass().getName()) == null) {
            this.parsers.put(msgAttachmentParser.getClass().getName(), msgAttachmentParser);
        }
        AppMethodBeat.o(20361);
        return this;
    }
    
    public BaseAttachmentParser unregisterMsgAttachmentParser(final com.velvatra.imservice.attchment.MsgAttachmentParser msgAttachmentParser) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { msgAttachmentParser }, (Object)this, false, 5894, 3);
        if (dispatch.isSupported) {
            return (BaseAttachmentParser)dispatch.result;
        }
        AppMethodBeat.i(20363);
        if (msgAttachmentParser != null) {
            // Removal goes by class name, so any instance of the same class removes the registered
            // parser.
            this.parsers.remove(msgAttachmentParser.getClass().getName());
        }
        AppMethodBeat.o(20363);
        return this;
    }
    
    public void parse(final List<IMessage> list) {
        if (PatchDispatcher.dispatch(new Object[] { list }, (Object)this, false, 5894, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(20366);
        // A null or empty list does nothing; each element is updated in place by parse(IMessage).
        if (list != null && list.size() > 0) {
            final Iterator<IMessage> iterator = list.iterator();
            while (iterator.hasNext()) {
                this.parse(iterator.next());
            }
        }
        AppMethodBeat.o(20366);
    }
    
    public void parse(final IMessage message) {
        if (PatchDispatcher.dispatch(new Object[] { message }, (Object)this, false, 5894, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(20368);
        // Only custom-type messages are touched; all others keep their attachment as is.
        if (message == null || message.getMsgType() != MsgTypeEnum.custom) {
            AppMethodBeat.o(20368);
            return;
        }
        com.velvatra.imservice.attchment.MsgAttachment attachment = message.getAttachment();
        // A parser whose filter returns true is skipped for this message. A BaseAttachment's raw
        // content is offered to each remaining parser until one returns non-null. An attachment of
        // any other non-null type ends the loop at the first unfiltered parser, unchanged.
        for (final com.velvatra.imservice.attchment.MsgAttachmentParser msgAttachmentParser : this.parsers.values()) {
            if (msgAttachmentParser.filter(message)) {
                continue;
            }
            if (attachment instanceof BaseAttachment) {
                final com.velvatra.imservice.attchment.MsgAttachment parsed = msgAttachmentParser.parse(((BaseAttachment)attachment).getMsgContent());
                if (parsed != null) {
                    attachment = parsed;
                    break;
                }
            } else if (attachment != null) {
                break;
            }
        }
        // Written back even when nothing matched, so the message then keeps its original
        // attachment, or null.
        message.setAttachment(attachment);
        AppMethodBeat.o(20368);
    }
    
    public com.velvatra.imservice.attchment.MsgAttachment parse(final IMessage message, final String s) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { message, s }, (Object)this, false, 5894, 6);
        if (dispatch.isSupported) {
            return (com.velvatra.imservice.attchment.MsgAttachment)dispatch.result;
        }
        AppMethodBeat.i(20369);
        // Each unfiltered parser overwrites this value. For example, with parsers A filtered and B
        // returning null, the result is null, not this BaseAttachment, which survives only when
        // there are no parsers or all are filtered.
        com.velvatra.imservice.attchment.MsgAttachment msgAttachment = new BaseAttachment(s);
        for (final com.velvatra.imservice.attchment.MsgAttachmentParser msgAttachmentParser : this.parsers.values()) {
            if (msgAttachmentParser.filter(message)) {
                continue;
            }
            msgAttachment = msgAttachmentParser.parse(s);
            if (msgAttachment != null) {
                break;
            }
        }
        AppMethodBeat.o(20369);
        return msgAttachment;
    }
    
    public com.velvatra.imservice.attchment.MsgAttachment parse(final BaseAttachment baseAttachment) {
        final PatchResult dispatch = PatchDispatcher.dispatch(new Object[] { baseAttachment }, (Object)this, false, 5894, 7);
        if (dispatch.isSupported) {
            return (com.velvatra.imservice.attchment.MsgAttachment)dispatch.result;
        }
        AppMethodBeat.i(20370);
        // Unlike the overloads above, filter is never consulted: every parser is tried on the raw
        // content and the first non-null result is returned.
        if (baseAttachment == null) {
            AppMethodBeat.o(20370);
            return null;
        }
        for (final com.velvatra.imservice.attchment.MsgAttachmentParser msgAttachmentParser : this.parsers.values()) {
            final com.velvatra.imservice.attchment.MsgAttachment parse = msgAttachmentParser.parse(baseAttachment.getMsgContent());
            if (parse != null) {
                AppMethodBeat.o(20370);
                return parse;
            }
        }
        AppMethodBeat.o(20370);
        return null;
    }
    
    /**
     * The instance is built when this class is first initialised, which the JVM does once, on
     * first access through getInstance or the field.
     */
    public static class SingletonHolder
    {
        public static final BaseAttachmentParser instance;
        
        static {
            AppMethodBeat.i(20349);
            instance = new BaseAttachmentParser(null);
            AppMethodBeat.o(20349);
        }
        
        public static BaseAttachmentParser getInstance() {
            return SingletonHolder.instance;
        }
    }
}
