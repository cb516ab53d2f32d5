/*
 * Maps a chat message to the MsgViewHolder class that renders it. Text and tip messages use
 * holderByMsgType or fixed defaults, and messages without an attachment get DefaultMsgViewHolder.
 * Attachment messages are matched by the attachment's class, trying customHolderByAttachment
 * before holderByAttachment and then walking up superclasses and MsgAttachment interfaces. The
 * static block fills holderByAttachment with five built-in pairs when the class loads;
 * registerHolder can add or replace entries later, which affects only later lookups.
 */
package app.chat.audio;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;

import custom.CustomHandler;
import custom.CustomHandlerFactory;

@SuppressWarnings("rawtypes")
public final class MsgViewFactory {
    public static HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolder>> holderByAttachment = new HashMap();
    /**
     * Checked before holderByAttachment at every level of the class walk, so a custom entry beats
     * a plain one for the same type.
     */
    public static HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolder>> customHolderByAttachment = new HashMap();
    /**
     * Only text and tip are looked up here; an entry replaces that type's default holder.
     */
    public static HashMap<MsgTypeEnum, Class<? extends MsgViewHolder>> holderByMsgType = new HashMap();
    /**
     * While null, getCustomHandler returns null for every message.
     */
    public static CustomHandlerFactory customHandlerFactory;

    static {
        registerHolder(ImageAttachment.class, ImageMsgViewHolder.class, false);
        registerHolder(AudioAttachment.class, AudioMessageViewHolder.class, false);
        registerHolder(NotificationAttachment.class, NotificationMsgViewHolder.class, false);
        registerHolder(FileAttachment.class, FileMsgViewHolder.class, false);
        registerHolder(VideoAttachment.class, BaseAudioComponent.class, false);
    }

    public MsgViewFactory() {
    }

    public static int getAttachmentTypeCount() {
        // Adds 3 to the number of plain attachment holders; custom holders are not counted. With
        // only the five built-in registrations this returns 8.
        return 3 + holderByAttachment.size();
    }

    public static Class<? extends MsgViewHolder> getViewHolderClass(IMMessage message) {
        Class<? extends MsgViewHolder> viewHolder = null;
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (holderByMsgType.get(MsgTypeEnum.text) == null) {
                viewHolder = GodIncomeHeaderHolder.class;
            } else {
                viewHolder = holderByMsgType.get(MsgTypeEnum.text);
            }
        } else if (message.getMsgType() == MsgTypeEnum.tip) {
            if (holderByMsgType.get(MsgTypeEnum.tip) == null) {
                viewHolder = DensityKt.class;
            } else {
                viewHolder = holderByMsgType.get(MsgTypeEnum.tip);
            }
        } else if (message.getAttachment() == null) {
            viewHolder = DefaultMsgViewHolder.class;
        } else {
            Class<? extends MsgAttachment> type = message.getAttachment().getClass();

            // Walk up superclasses and interfaces until a registered holder is found
            while (viewHolder == null && type != null) {
                // At each type the custom map wins over the plain map. On a miss, the walk moves
                // to the superclass if it is a MsgAttachment, otherwise to the first directly
                // implemented MsgAttachment interface, in declaration order. For example, an
                // unregistered subclass of ImageAttachment resolves to ImageMsgViewHolder through
                // its superclass.
                viewHolder = (Class) customHolderByAttachment.get(type);
                if (viewHolder == null) {
                    viewHolder = (Class) holderByAttachment.get(type);
                }

                if (viewHolder == null) {
                    Class<?> superClz = type.getSuperclass();
                    if (superClz != null && MsgAttachment.class.isAssignableFrom(superClz)) {
                        type = (Class<? extends MsgAttachment>) superClz;
                    } else {
                        Class[] interfaces = type.getInterfaces();
                        int count = interfaces.length;
                        int i = 0;

                        while (true) {
                            if (i >= count) {
                                // No superclass or interface leads back to MsgAttachment, so type
                                // becomes null and the loop ends.
                                type = null;
                                break;
                            }

                            Class inter = interfaces[i];
                            if (MsgAttachment.class.isAssignableFrom(inter)) {
                                type = inter;
                                break;
                            }

                            ++i;
                        }
                    }
                }
            }

            // Used when the walk ran out of types without a match.
            if (viewHolder == null) {
                viewHolder = DefaultMsgViewHolder.class;
            }
        }


        return (Class) viewHolder;
    }

    @Deprecated
    public static void registerLegacyHolder(Class<? extends MsgAttachment> attachCls,
                                            Class<? extends MsgViewHolder> msgViewHolder) {
        registerHolder(attachCls, msgViewHolder, false);
    }

    /**
     * HashMap.put replaces any earlier holder for the same attachment class in the chosen map, so
     * the last registration wins.
     */
    public static void registerHolder(Class<? extends MsgAttachment> attachType,
                                      Class<? extends MsgViewHolder> holderType,
                                      boolean custom) {
        if (custom) {
            customHolderByAttachment.put(attachType, holderType);
        } else {
            holderByAttachment.put(attachType, holderType);
        }

    }

    /**
     * Returns null when the message has no attachment or no customHandlerFactory is set; otherwise
     * it returns whatever the factory creates.
     */
    public static CustomHandler getCustomHandler(IMMessage message) {
        CustomHandler handler = null;
        if (message.getAttachment() != null && customHandlerFactory != null) {
            handler = customHandlerFactory.create(message);
        }

        return handler;
    }

}
