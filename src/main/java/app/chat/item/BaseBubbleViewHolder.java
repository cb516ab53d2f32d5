/*
 * Base holder for chat messages drawn inside a themed bubble. getThemeId reads a theme id from the
 * message's remote extension, and getBubbleTheme resolves that id through IMThemeManager.
 * applyBubbleTheme loads the bubble image as a nine-patch, mirrored for received messages, then
 * sets the text color and plays an SVGA side animation on the view for the message's side. When no
 * image loads it falls back to the default bubble and default text color instead. onBindExtra
 * shifts the bubble and icon container 5dp toward each other and caps the content width. Each
 * method first asks PatchDispatcher, and when the dispatcher reports the call as supported, its
 * result replaces the method body.
 */
package app.chat.item;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.im.repository.model.ThemeBubble;
import com.bx.im.resource.manager.IMThemeManager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.opensource.svgaplayer.SVGAImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;
import com.velvatra.imservice.IMessage;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.adapter.ViewHolder;
import appcontext.AppContextHolder;
import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.DrawableRes2;
import app.im.ViewIds;
import app.im.session2.NinePatchUtils;
import logging.Logger2;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.text2.DensityUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 气泡形式消息ViewHolder的基类。
 */
public abstract class BaseBubbleViewHolder extends MsgViewHolderBase {
    /**
     * Cached cap for the content width in pixels. Zero means not yet computed, so
     * getMaxContentWidth2 fills it on first use.
     */
    public int maxContentWidth = 0;
    /**
     * Created lazily by loadSvgaAnimation and then reused for every later animation this holder
     * loads.
     */
    public SVGAParser svgaParser;

    public BaseBubbleViewHolder(ChatMessageAdapter chatMessageAdapter) {
        super(chatMessageAdapter);
    }

    /**
     * Screen width minus 123dp, computed once and then cached in maxContentWidth. For example, at
     * density 3 on a 1080px-wide screen: 123dp is 369px, giving 711px.
     */
    private int getMaxContentWidth2() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 442, 1);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // A computed value of zero also lands here, so that case is recomputed on every call
        // rather than cached.
        if (this.maxContentWidth == 0) {
            this.maxContentWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext()) - DensityUtils.dp2px(123.0f);
        }
        return this.maxContentWidth;
    }

    /**
     * Returns null when either argument is null, when the chosen image path is empty, or when the
     * file can't be decoded. applyBubbleTheme treats that null as the signal to use the default
     * bubble.
     */
    public NinePatchDrawable loadBubbleDrawable(ThemeBubble themeBubble, IMMessageBase iMMessageBase) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{themeBubble, iMMessageBase}, this, false, 442, 6);
        if (patchResult.isSupported) {
            return (NinePatchDrawable) patchResult.result;
        }
        if (themeBubble == null || iMMessageBase == null) {
            return null;
        }

        String path;
        // Subclasses choose between the static and dynamic image by overriding
        // useStaticBackground.
        if (useStaticBackground()) {
            path = themeBubble.getStaticBackgroundImage();
        } else {
            path = themeBubble.getDynamicBackgroundImage();
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // The bubble art is flipped for received messages so that one image serves both sides of
        // the chat.
        if (iMMessageBase.isReceived()) {
            bitmap = NinePatchUtils.mirrorBitmap(bitmap);
        }
        // 将Bitmap转换为NinePatchDrawable
        return NinePatchUtils.createNinePatch(context, bitmap, getBubblePadding());
    }

    /**
     * Default choice for loadBubbleDrawable; returning false switches it to the theme's dynamic
     * background image.
     */
    public boolean useStaticBackground() {
        return true;
    }

    /**
     * Nine-patch content padding of 17dp on the left and right and 15dp on the top and bottom. At
     * density 2 that gives 34, 34, 30 and 30 pixels. A new Rect is built on each call.
     */
    public Rect getBubblePadding() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 442, 2);
        if (patchResult.isSupported) {
            return (Rect) patchResult.result;
        }
        Rect padding = new Rect();
        padding.left = DensityUtils.dp2px(17.0f);
        padding.right = DensityUtils.dp2px(17.0f);
        padding.top = DensityUtils.dp2px(15.0f);
        padding.bottom = DensityUtils.dp2px(15.0f);
        return padding;
    }

    public ThemeBubble getBubbleTheme(IMMessageBase iMMessageBase) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{iMMessageBase}, this, false, 442, 5);
        if (patchResult.isSupported) {
            return (ThemeBubble) patchResult.result;
        }
        // An empty theme id from getThemeId is still passed to the lookup.
        ThemeBubble findBubble = IMThemeManager.findBubble(getThemeId(iMMessageBase));
        // A theme without a static image counts as no theme, even for subclasses that draw the
        // dynamic image.
        if (findBubble == null || TextUtils.isEmpty(findBubble.getStaticBackgroundImage())) {
            return null;
        }
        return findBubble;
    }

    /**
     * Every missing level yields an empty string: no message, no IMessage, no remote extension, or
     * a themeId value that isn't a String. For example, a themeId stored as the Integer 12 also
     * returns "".
     */
    public final String getThemeId(IMMessageBase iMMessageBase) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{iMMessageBase}, this, false, 442, 4);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (iMMessageBase == null) {
            return "";
        }
        IMessage iMMessage = iMMessageBase.getIMMessage();
        if (iMMessage == null) {
            return "";
        }
        Map<String, Object> remoteExt = iMMessage.getRemoteExtension();
        if (remoteExt == null) {
            return "";
        }
        Object themeObject = remoteExt.get("themeId");
        if (themeObject instanceof String) {
            return (String) themeObject;
        }
        return "";
    }

    /**
     * Received messages use the theme's other-side animation in animationViewOther, and sent
     * messages use the my-side animation in animationViewMe. The view for the opposite side is
     * hidden.
     */
    public void applyBubbleTheme(IMMessageBase iMMessageBase, ThemeBubble bubble, TextView textView, View view, final SVGAImageView animationViewMe, final SVGAImageView animationViewOther) {
        if (PatchDispatcher.dispatch(new Object[]{iMMessageBase, bubble, textView, view, animationViewMe, animationViewOther}, this, false, 442, 7).isSupported) {
            return;
        }
        // A null bubble skips the image load and goes straight to the default styling below.
        NinePatchDrawable drawable = bubble != null ? loadBubbleDrawable(bubble, iMMessageBase) : null;
        if (drawable != null) {
            view.setBackground(drawable);
            applyTextColor(textView, bubble);

            String animPath;
            SVGAImageView animationView;
            // Only the opposite-side view is null-checked here. The chosen view is dereferenced
            // directly on both branches below, so it must be supplied for the message's own side.
            if (isReceivedMsg(iMMessageBase)) {
                if (animationViewMe != null) {
                    animationViewMe.setVisibility(View.GONE);
                }
                animPath = bubble.getOtherRightSideAnimation();
                animationView = animationViewOther;
            } else {
                if (animationViewOther != null) {
                    animationViewOther.setVisibility(View.GONE);
                }
                animPath = bubble.getMyLeftSideAnimation();
                animationView = animationViewMe;
            }

            if (TextUtils.isEmpty(animPath)) {
                animationView.setVisibility(View.GONE);
            } else {
                // Loading is asynchronous, so the chosen view stays in its current visibility
                // until onComplete shows it or onError hides it.
                File file = new File(animPath);
                // 显示Svga动画
                loadSvgaAnimation(file, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (PatchDispatcher.dispatch(new Object[]{videoItem}, this, false, 441, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(124317);
                        animationView.setVisibility(View.VISIBLE);
                        animationView.setVideoItem(videoItem);
                        // Checking isAnimating avoids restarting an animation that is already
                        // playing in this view.
                        if (animationView.isAnimating() == false) {
                            animationView.startAnimation();
                        }
                        AppMethodBeat.o(124317);
                    }

                    @Override
                    public void onError() {
                        if (PatchDispatcher.dispatch(new Object[0], this, false, 441, 1).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(124318);
                        Logger2.d("MsgViewHolderAudio play 挂件 svga error path = " + animPath);
                        animationView.setVisibility(View.GONE);
                        AppMethodBeat.o(124318);
                    }
                });
            }
        } else {
            // Fallback path: both animation views are hidden, and the text color and background
            // return to the defaults, so a recycled view keeps no styling from a themed message.
            if (animationViewMe != null) {
                animationViewMe.setVisibility(View.GONE);
            }
            if (animationViewOther != null) {
                animationViewOther.setVisibility(View.GONE);
            }
            textView.setTextColor(LuxResourcesKt.getColor(ColorRes2.defaultText));
            if (isReceivedMsg(iMMessageBase)) {
                view.setBackgroundResource(DrawableRes2.bgBubbleReceived);
            } else {
                view.setBackgroundResource(DrawableRes2.bgBubbleSent);
            }
        }
    }

    /**
     * Any exception raised while opening the file or starting the decode is caught and reported
     * through the callback's onError. A missing file therefore hides the animation view instead of
     * propagating.
     */
    public final void loadSvgaAnimation(File animFile, SVGAParser.ParseCompletion svgaParseCallback) {
        if (PatchDispatcher.dispatch(new Object[]{animFile, svgaParseCallback}, this, false, 442, 8).isSupported) {
            return;
        }
        try {
            // The parser is built on the first call and held in svgaParser for later calls.
            if (svgaParser == null) {
                svgaParser = new SVGAParser(EnvironmentService.getInstance().getContext());
            }
            // The stream is opened here and handed to the parser, with the file name as its second
            // argument.
            svgaParser.decodeFromInputStream(new FileInputStream(animFile), animFile.getName(), svgaParseCallback, true);
        } catch (Exception e) {
            e.printStackTrace();
            if (svgaParseCallback != null) {
                svgaParseCallback.onError();
            }
        }
    }


    /**
     * Does nothing when either argument is null. An empty theme color falls back to the default
     * text color.
     */
    public void applyTextColor(TextView textView, ThemeBubble bubble) {
        if (PatchDispatcher.dispatch(new Object[]{textView, bubble}, this, false, 442, 3).isSupported) {
            return;
        }
        if (textView == null || bubble == null) {
            return;
        }

        String color = bubble.getTextColor();
        if (TextUtils.isEmpty(color)) {
            textView.setTextColor(LuxResourcesKt.getColor(ColorRes2.defaultText));
        } else {
            try {
                // A leading '#' is added when it is missing, so "FF3366" becomes "#FF3366" before
                // parsing.
                if (color.charAt(0) != '#') {
                    color = "#" + color;
                }
                textView.setTextColor(Color.parseColor(color));
            } catch (Exception e) {
                // A color that Color.parseColor rejects is only logged, so the text view keeps
                // whatever color it had before.
                Logger2.d("msg theme set color error id = " + bubble.getThemeId() + " color = " + bubble.getTextColor());
            }
        }
    }

    /**
     * Adjusts margins for side-by-side messages so the bubble overlaps toward the icon container
     * by 5dp, which the icon container's opposite margin offsets.
     */
    @Override
    public void onBindExtra(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 442, 0).isSupported) {
            return;
        }
        // Centered messages keep their layout untouched.
        if (isCenterMessage(message)) {
            return;
        }
        View bubbleView = holder.getView(ViewIds.messageBubble);
        View commonContentBody = holder.getView(ViewIds.commonContentBody);
        View iconContainer = holder.getView(ViewIds.iconContainer);
        int drawableRightHorizontalMargin = DensityUtils.dp2px(5.0f);
        int rightMarginDelta;
        int leftMarginDelta;
        // At density 3 the offset is 15px. A received message gets bubble leftMargin -15 and icon
        // leftMargin +15, while a sent message gets the same values on the right margins.
        if (isReceivedMsg(message)) {
            leftMarginDelta = -drawableRightHorizontalMargin;
            rightMarginDelta = 0;
        } else {
            leftMarginDelta = 0;
            rightMarginDelta = -drawableRightHorizontalMargin;
        }
        // The bubble and content-body params are changed in place. Only the icon container's
        // params are reassigned with setLayoutParams below.
        RelativeLayout.LayoutParams bubbleLayoutParams = (RelativeLayout.LayoutParams) bubbleView.getLayoutParams();
        bubbleLayoutParams.leftMargin = leftMarginDelta;
        bubbleLayoutParams.topMargin = DensityUtils.dp2px(3.0f);
        bubbleLayoutParams.rightMargin = rightMarginDelta;
        bubbleLayoutParams.bottomMargin = 0;

        // Caps the content body through matchConstraintMaxWidth using the cached screen-based
        // width.
        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) commonContentBody.getLayoutParams();
        cl.matchConstraintMaxWidth = getMaxContentWidth2();

        RelativeLayout.LayoutParams iconParam = (RelativeLayout.LayoutParams) iconContainer.getLayoutParams();
        iconParam.leftMargin = -leftMarginDelta;
        iconParam.topMargin = -DensityUtils.dp2px(1.0f);
        iconParam.rightMargin = -rightMarginDelta;
        iconContainer.setLayoutParams(iconParam);
    }
}
