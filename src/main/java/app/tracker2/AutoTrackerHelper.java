/*
 * Maps page class names to module labels and forwards fragment lifecycle and visibility events to
 * the PageTracker singleton, which registers, resumes, refers and unregisters pages.
 * registerModules fills the static moduleNames map through addModuleName, and getPageIdentifier
 * reads that map to build identifiers such as "im:MessageFragment"; until addModuleName has run,
 * identifiers fall back to the full class name. The Object-typed track methods ignore anything
 * that is not an androidx Fragment. Every screen view goes through trackFragmentScreen, and
 * trackVisibleChildFragments carries it down into nested fragments. The trailing helpers read the
 * @PageId and @IgnorePage annotations and keep a weak, synchronized record of pages already
 * tagged.
 */
package app.tracker2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.HashMap;
import java.util.List;

import app.tracker.TrackerLogger;
import com.velvatra.tracker.annotation.IgnorePage;
import com.velvatra.tracker.annotation.PageId;
import app.tracker.PageTracker;

public class AutoTrackerHelper {
    /**
     * Keys are canonical class names and values are module labels. It is filled only through
     * addModuleName and read by getPageIdentifier. Because it is a plain HashMap, putting an
     * existing key replaces that key's earlier label rather than adding a second entry.
     */
    public static HashMap<String, String> moduleNames;

    static {
        // The map is created in the static initializer, so it exists before any static method
        // runs. A getPageIdentifier call made before registerModules therefore finds an empty map
        // instead of failing on null.
        AppMethodBeat.i(6244);
        moduleNames = new HashMap<>();
        AppMethodBeat.o(6244);
    }

    public AutoTrackerHelper() {
    }

    public static void registerModules() {
        // Each method in this class from here through trackVisibleChildFragments starts the same
        // way. It hands its arguments, a null receiver, true and a pair of ints to
        // PatchDispatcher.dispatch, and the second int differs for each method. When the returned
        // result reports isSupported, the method returns at once and none of its own body runs,
        // including the AppMethodBeat calls.
        if (PatchDispatcher.dispatch(new Object[0], (Object) null, true, 8151, 8).isSupported) {
            return;
        }
        // The AppMethodBeat.i call with a given number is matched by AppMethodBeat.o with the same
        // number before each normal return below. Any early return added to this method needs its
        // own o call to keep the pair balanced.
        AppMethodBeat.i(6240);
        // Each entry ties the exact runtime class name of a page to a module label. Lookup in
        // getPageIdentifier uses instance.getClass(), so registering a base class does not label
        // its subclasses. For example, a subclass of com.bx.core.base.BaseActivity still gets its
        // own full class name back.
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker.BxMediaPickerFragment", "imagepicker");
        addModuleName("com.mivomex.common.view.BaseDialogFragment", "common");
        addModuleName("com.velvatra.debug.menu.DebugMenuActivity", "debug-core");
        addModuleName("com.bx.wallet.ui.recharge.RechargeFragment", "wallet");
        addModuleName("com.bx.im.emoji.container.ImgTxtEmojiFragment", "im");
        addModuleName("com.bx.im.avchat.base.AVChatBaseActivity", "im");
        addModuleName("com.zalvozo.songroom.module.home.EntSongRoomHomeFragment", "songroom");
        addModuleName("com.bx.imagepicker.imagepick.ui.crop.ImageCropActivity", "imagepicker");
        addModuleName("com.zalvozo.songroom.module.more.EntMoreRoomActivity", "songroom");
        addModuleName("com.velvatra.android.h5container.widget.IH5Activity", "core");
        addModuleName("com.mt.login.bindphone.BindMobileActivity", "login");
        addModuleName("com.bx.bxui.guide.GuideViewFragment", "zxui");
        addModuleName("com.velvatra.android.luxalbum.ui.BaseImagePickerAppCompatActivity", "lux-album");
        addModuleName("com.st.container.MainActivity", "container");
        addModuleName("com.bx.im.h5.SelectFriendJobberActivity", "im");
        addModuleName("com.mivomex.common.base.UniverseBaseActivity", "common");
        addModuleName("com.alipay.sdk.app.PayResultActivity", "aar-alipay");
        addModuleName("com.bx.basewallet.recharge.WalletRechargeDialogFragment", "basewallet");
        addModuleName("com.bx.im.emoji.EmoticonActionFragment", "im");
        addModuleName("com.bx.wallet.ui.income.GodMonthIncomeActivity", "wallet");
        addModuleName("com.elralix.verification.ui.SMSVerifyActivity", "verification");
        addModuleName("com.mt.aboutme.activity.EditUserInfoActivity", "aboutme");
        addModuleName("com.bx.im.emoji.container.GifImgEmojiFragment", "im");
        addModuleName("com.elralix.verification.video.RecordVideoActivity", "verification");
        addModuleName("com.mt.login.login.NewLoginActivity", "login");
        addModuleName("com.velvatra.fileupload.UploadDemoActivity", "upload");
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.crop.CropActivity", "imagepicker");
        addModuleName("com.mt.aboutme.activity.EditGenderActivity", "aboutme");
        addModuleName("com.velvatra.android.luxalbum.ui.paint.PaintActivity", "lux-album");
        addModuleName("com.bx.album.ui.activity.ImageUCropedPreviewActivity", "album");
        addModuleName("com.bx.wallet.ui.mywallet.WalletActivity", "wallet");
        addModuleName("com.velvatra.debug.menu.apienv.SwitchApiEnvActivity", "debug-core");
        addModuleName("com.bx.media.materialcamera.BaseCaptureActivity", "media");
        addModuleName("com.bx.im.search.IMSearchResultFragment", "im");
        addModuleName("com.bx.imagepicker.imagepick.ui.recrop.CameraReCropImageActivity", "imagepicker");
        addModuleName("com.tencent.cloud.huiyansdkocr.ui.IDCardEditActivity", "wbcloud-ocr");
        addModuleName("com.bx.im.avchat.receiver.AVChatReceiverActivity", "im");
        addModuleName("com.bx.im.emoji.container.SystemEmojiFragment", "im");
        addModuleName("com.bx.h5.openapi.pay.H5PayActivity", "h5");
        addModuleName("com.bx.core.base.BaseBindingActivity", "core");
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.preview.PreviewActivity", "imagepicker");
        addModuleName("com.bx.im.notify.DynamicNotifyActivity", "im");
        addModuleName("com.bx.im.dubbing.DubbingMessageFragment", "im");
        addModuleName("com.bx.im.actions.VoiceActionFragment", "im");
        addModuleName("com.bx.im.official.OfficialNoticeActivity", "im");
        addModuleName("com.bx.album.ui.preview.NewImageGalleryActivity", "album");
        addModuleName("com.mt.login.login.LoginHomeActivity", "login");
        addModuleName("com.bx.im.emoji.custom.CustomAddPreViewActivity", "im");
        addModuleName("com.mt.teenager.TeenagerModeActivity", "teenager");
        addModuleName("com.velvatra.android.h5container.plugin.page.WebViewCatptureActivity", "core");
        addModuleName("com.velvatra.lux.base.BaseFragment", "lux");
        addModuleName("com.bx.core.base.BaseActivity", "core");
        addModuleName("com.bx.im.P2PMessageActivity", "im");
        addModuleName("com.velvatra.android.luxalbum.ui.edit.EditImageActivity", "lux-album");
        addModuleName("com.bx.im.ui.MessageFragment", "im");
        addModuleName("com.elralix.zedui.widget.YuerZedAlertActivity", "zedui");
        addModuleName("com.bx.im.gift.backpack.BackPackFragment", "im");
        addModuleName("com.mt.aboutme.setting.BlackListFragment", "aboutme");
        addModuleName("com.st.container.external.ActionViewWakeActivity", "container");
        addModuleName("com.bx.imagepicker.imagepick.ui.BaseImageCropActivity", "imagepicker");
        addModuleName("com.velvatra.tracker.model.BackGroundFragment", "tracker");
        addModuleName("com.bx.im.search.IMSearchFragment", "im");
        addModuleName("com.zalvozo.songroom.module.room.EntSongRoomActivity", "songroom");
        addModuleName("com.aliyun.aliyunface.ui.ToygerActivity", "face");
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.preview.PreviewItemFragment", "imagepicker");
        addModuleName("com.bx.core.base.BXBaseTranslucenceActivity", "core");
        addModuleName("com.elralix.ui.base.BaseAppCompatActivity", "uicomponent");
        addModuleName("com.bx.im.group.announcement.GroupAnnouncementEditActivity", "im");
        addModuleName("com.elralix.zedui.widget.guide.lifecycle.ListenerFragment", "zedui");
        addModuleName("com.bx.im.levelup.LevelUpgradeActivity", "im");
        addModuleName("com.elralix.zedui.widget.medal.MedalDialogFragment", "zedui");
        addModuleName("com.mt.aboutme.setting.SettingActivity", "aboutme");
        addModuleName("com.mt.aboutme.activity.UserInfoActivity", "aboutme");
        addModuleName("com.velvatra.android.luxalbum.video.capture.VideoPlayerFragment", "lux-album");
        addModuleName("com.st.repository.base.STBaseActivity", "repository");
        addModuleName("com.mt.login.password.ResetPasswrodActivity", "login");
        addModuleName("com.bx.im.levelup.LevelUpgradeFragment", "im");
        addModuleName("com.bx.wallet.ui.transactions.TransactionsActivity", "wallet");
        addModuleName("com.bx.imagepicker.imagepick.ui.ImagePickerActivity", "imagepicker");
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.edit.EditImageActivity", "imagepicker");
        addModuleName("com.tencent.cloud.huiyansdkocr.ui.VehicleLicenseActivity", "wbcloud-ocr");
        addModuleName("com.mt.login.password.NewForgetPasswordActivity", "login");
        addModuleName("com.mt.repository.base.BaseDialogFragment", "repository");
        addModuleName("com.bx.wallet.ui.transactions.WalletFilterFragment", "wallet");
        addModuleName("com.velvatra.doric.common.YPPDoricDevActivity", "common");
        addModuleName("com.bx.wallet.ui.PaymentRiskActivity", "wallet");
        addModuleName("com.bx.im.actions.image.ImageActionFragment", "im");
        addModuleName("com.bx.im.actions.ActionFragment", "im");
        addModuleName("com.mt.login.verifycode.VerificationCodeActivity", "login");
        addModuleName("com.bx.media.materialcamera.PlaybackVideoFragment", "media");
        addModuleName("com.bx.core.base.BxSimpleRequestActivity", "core");
        addModuleName("com.elralix.ui.base.BaseFragment", "uicomponent");
        addModuleName("com.alipay.sdk.app.AlipayResultActivity", "aar-alipay");
        addModuleName("com.bx.im.notify.InteractMessageFragment", "im");
        addModuleName("com.st.container.fragment.DynamicFragment", "container");
        addModuleName("com.aliyun.aliyunface.ui.OcrGuideFrontActivity", "face");
        addModuleName("com.bx.wallet.ui.qqcallback.QQCallbackActivity", "wallet");
        addModuleName("com.tencent.cloud.huiyansdkocr.ui.OcrProtocalActivity", "wbcloud-ocr");
        addModuleName("com.velvatra.doric.common.YPPDoricActivity", "common");
        addModuleName("com.velvatra.android.luxalbum.ui.LoadingDialogFragment", "lux-album");
        addModuleName("com.zalvozo.songroom.orderSong.EntsWantOrderSongFragment", "songroom");
        addModuleName("com.zalvozo.songroom.module.signup.SignUpSuccessActivity", "songroom");
        addModuleName("com.bx.im.gift.im.BxImGiftListFragment", "im");
        addModuleName("com.bx.im.main.recent.ContactsFragment", "im");
        // Keys are not limited to the app's own packages. Any class whose canonical name matches
        // can receive a module prefix.
        addModuleName("com.yalantis.ucrop.UCropActivity", "ucrop");
        addModuleName("com.aliyun.aliyunface.ui.OcrTakePhotoActivity", "face");
        addModuleName("com.velvatra.android.luxalbum.video.VideoPunlishActivity", "lux-album");
        addModuleName("com.alipay.sdk.app.H5PayActivity", "aar-alipay");
        addModuleName("com.velvatra.android.luxalbum.video.VideoEditActivity", "lux-album");
        addModuleName("com.velvatra.android.h5container.H5HalfFragment", "core");
        addModuleName("com.elralix.verification.StartVerifyActivity", "verification");
        addModuleName("com.bx.imagepicker.imagepick.video.VideoCoverActivity", "imagepicker");
        addModuleName("com.bx.im.group.GroupMemberListActivity", "im");
        addModuleName("com.bx.im.main.recent.RecentContactsFragment", "im");
        addModuleName("com.bx.core.base.BaseCropFragment", "core");
        addModuleName("com.bx.im.message.OfficialMessageFragment", "im");
        addModuleName("com.velvatra.share.share.SharePanelActivity", "share");
        addModuleName("com.app.imagemonitor.RegisterActivity", "valvono");
        addModuleName("com.aliyun.aliyunface.ui.ToygerPortActivity", "face");
        addModuleName("com.velvatra.pay.WxPayProxyActivity", "pay");
        addModuleName("com.bx.im.dubbing.DubbingMessageActivity", "im");
        addModuleName("com.velvatra.lux.base.BaseActivity", "lux");
        addModuleName("com.velvatra.debug.menu.webview.WebViewDebugActivity", "debug-core");
        addModuleName("com.bx.album.ui.activity.RecordVideoActivity", "album");
        addModuleName("com.mt.aboutme.setting.CommonSettingFragment", "aboutme");
        addModuleName("com.velvatra.tracker.model.CustomFragment", "tracker");
        addModuleName("com.bx.im.giftcard.GiftCardPraiseActivity", "im");
        addModuleName("com.zalvozo.songroom.module.edituserinfo.UserGenderActivity", "songroom");
        addModuleName("com.elralix.ui.widget.dialog.BaseDialogFragment", "uicomponent");
        addModuleName("com.mt.login.perfetchinfo.PerfectUserInfoActivity", "login");
        addModuleName("com.mt.aboutme.activity.PermissionSettingActivity", "aboutme");
        addModuleName("com.bx.im.avchat.sender.AVChatSenderActivity", "im");
        addModuleName("com.velvatra.doric.common.YPPDoricContainerDialogFragment", "common");
        addModuleName("com.velvatra.doric.common.YPPDoricPanelFragment", "common");
        addModuleName("com.bx.im.search.IMSearchActivity", "im");
        addModuleName("com.bx.im.message.BxSyStemMessageActivity", "im");
        addModuleName("com.aliyun.aliyunface.ui.OcrGuideFaceActivity", "face");
        addModuleName("com.bx.imagepicker.imagepick.ui.preview.ImageFolderPreviewActivity", "imagepicker");
        addModuleName("com.st.repository.base.STBaseFragment", "repository");
        addModuleName("com.mt.aboutme.setting.BlackListActivity", "aboutme");
        addModuleName("com.velvatra.android.luxalbum.ui.preview.PreviewActivity", "lux-album");
        addModuleName("com.bx.imagepicker.imagepick.video.VideoCropActivity", "imagepicker");
        addModuleName("com.velvatra.android.luxalbum.video.capture.RecordVideoFragment", "lux-album");
        addModuleName("com.zalvozo.songroom.module.result.PkResultActivity", "songroom");
        addModuleName("com.mivomex.common.view.BaseBottomSheetFragment", "common");
        addModuleName("com.velvatra.android.luxalbum.video.VideoFragment", "lux-album");
        addModuleName("com.bx.im.official.GroupNoticeActivity", "im");
        addModuleName("com.bx.core.base.BXBaseListFragment", "core");
        addModuleName("com.st.container.fragment.IMFragment", "container");
        addModuleName("com.velvatra.doric.common.YPPDoricFragment", "common");
        addModuleName("com.elralix.zedui.widget.guide.lifecycle.V4ListenerFragment", "zedui");
        addModuleName("com.elralix.verification.face.alipay.VerifyFragment", "verification");
        addModuleName("com.bx.core.base.BXBaseActivity", "core");
        addModuleName("com.velvatra.getui.push.PushArrivalsActivity", "onepush");
        addModuleName("com.velvatra.android.luxalbum.video.VideoCoverActivity", "lux-album");
        addModuleName("com.alipay.sdk.app.APayEntranceActivity", "aar-alipay");
        addModuleName("com.mt.login.password.SetLoginPasswrodActivity", "login");
        addModuleName("com.mt.mtui.guide.GuideViewFragment", "mtui");
        addModuleName("com.bx.im.location.LocationActivity", "im");
        addModuleName("com.velvatra.debug.menu.request.RequestViewerActivity", "debug-core");
        addModuleName("com.zalvozo.songroom.module.room.base.BaseSongroomActivity", "songroom");
        addModuleName("com.velvatra.doric.common.YPPDoricContainerActivity", "common");
        addModuleName("com.velvatra.debug.menu.scheme.SchemeActivity", "debug-core");
        addModuleName("com.bx.imagepicker.imagepick.ui.preview.ImageSelectPreviewActivity", "imagepicker");
        addModuleName("com.bx.im.group.CreateGroupActivity", "im");
        addModuleName("com.velvatra.android.luxalbum.video.capture.BaseCropFragment", "lux-album");
        addModuleName("com.velvatra.android.luxalbum.ui.croppreview.CropPreViewImageActivity", "lux-album");
        addModuleName("com.mt.teenager.TeenagerPasswordActivity", "teenager");
        addModuleName("com.velvatra.util.base.activityresult.ActivityResultFragment", "base");
        addModuleName("com.velvatra.android.luxalbum.ui.edit.EditSingleImageActivity", "lux-album");
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.AllMediaFragment", "imagepicker");

        // Several module labels, such as "im", "core" and "lux-album", are shared by many classes.
        // A label names a group of pages, not a single page.
        addModuleName("com.bx.baseim.msg.IMMessageActivity", "baseim");
        addModuleName("com.velvatra.android.h5container.H5Activity", "core");
        addModuleName("com.bx.album.ui.activity.VideoPlayActivity", "album");
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.AlbumFragment", "imagepicker");
        addModuleName("com.bx.im.main.recent.RecentContactsActivity", "im");
        addModuleName("com.velvatra.android.doricdownload.view.jsbrowse.DoricJsBrowseActivity", "doricdownload");
        addModuleName("com.zalvozo.songroom.module.invite.InviteCodeActivity", "songroom");
        addModuleName("com.mt.aboutme.fragment.MineFragment", "aboutme");

        addModuleName("com.bx.im.actions.GameActionFragment", "im");
        addModuleName("com.mt.aboutme.setting.NetDiagnoseActivity", "aboutme");
        addModuleName("com.daltedex.andoridclient.wxapi.WXEntryActivity", "container");
        addModuleName("com.mt.aboutme.setting.CommonSettingActivity", "aboutme");
        addModuleName("com.bx.im.gift.im.BxImGiftContainerFragment", "im");
        addModuleName("com.bx.album.ui.activity.PhotoViewPagerActivity", "album");
        addModuleName("com.bx.im.emoji.custom.CustomEmojisActivity", "im");
        addModuleName("com.bx.baseim.IMActivity", "baseim");
        addModuleName("com.bx.album.ui.fragment.RecordVideoFragment", "album");
        addModuleName("com.st.container.splash.SplashActivity", "container");
        addModuleName("com.bx.wallet.ui.recharge.WalletEmptyEntryActivity", "wallet");
        addModuleName("com.velvatra.debug.menu.mock.MockActivity", "debug-core");
        addModuleName("com.velvatra.android.luxalbum.ui.preview.PreviewItemFragment", "lux-album");
        addModuleName("com.mt.aboutme.setting.AccountActivity", "aboutme");
        addModuleName("com.tencent.cloud.huiyansdkocr.ui.OcrGuideActivity", "wbcloud-ocr");

        addModuleName("com.zalvozo.songroom.module.edituserinfo.EditNameActivity", "songroom");
        addModuleName("com.zalvozo.songroom.module.edituserinfo.EntsEditUserInfoActivity", "songroom");
        addModuleName("com.mt.repository.base.MTBaseActivity", "repository");
        addModuleName("com.mt.aboutme.fragment.FollowsFragment", "aboutme");
        addModuleName("com.bx.h5.MtH5Activity", "h5");
        addModuleName("com.zalvozo.songroom.module.more.EntMoreRoomFragment", "songroom");
        addModuleName("com.velvatra.debug.menu.request.RequestListActivity", "debug-core");
        addModuleName("com.bx.imagepicker.imagepick.ui.preview.BaseImagePreviewActivity", "imagepicker");
        addModuleName("com.bx.wallet.ui.recharge.RechargeActivity", "wallet");
        addModuleName("com.bx.media.materialcamera.BaseCameraFragment", "media");
        addModuleName("com.mt.aboutme.remark.RemarkActivity", "aboutme");
        addModuleName("com.bx.im.location.msg.MessageLocationActivity", "im");
        addModuleName("com.aliyun.aliyunface.ui.ToygerLandActivity", "face");
        addModuleName("com.bx.core.base.BXBaseListActivity", "core");
        addModuleName("com.bx.media.materialcamera.CameraFragment", "media");
        addModuleName("com.mt.login.login.AuthorizedLoginActivity", "login");
        addModuleName("com.velvatra.android.luxalbum.ui.AlbumFragment", "lux-album");
        addModuleName("com.mivomex.common.base.UniverseBaseFragment", "common");
        addModuleName("com.velvatra.android.luxalbum.video.capture.RecordVideoActivity", "lux-album");
        addModuleName("com.mt.aboutme.activity.RelationActivity", "aboutme");
        addModuleName("com.zalvozo.songroom.main.board.input.EmojiDetailFragment", "songroom");
        addModuleName("com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity", "wbcloud-face");
        addModuleName("com.bx.wallet.ui.income.GodMonthIncomeFragment", "wallet");
        addModuleName("com.velvatra.android.luxalbum.video.VideoCropActivity", "lux-album");
        addModuleName("com.bx.im.actions.image.ImagePreviewActivity", "im");
        addModuleName("com.bx.core.base.BXBaseFragment", "core");
        addModuleName("com.st.container.splash.ADSplashActivity", "container");

        // Keys only have to match getCanonicalName exactly. A package prefix such as
        // android.slkmedia is treated like any other string.
        addModuleName("android.slkmedia.mediastreamer.ScreenStreamerActivity", "mediastreamer");
        addModuleName("com.velvatra.qrcode.ScannerActivity", "qrcode");
        addModuleName("com.elralix.verification.video.VideoPlayActivity", "verification");
        addModuleName("com.velvatra.android.doricdownload.view.jsbrowse.DoricJsEditActivity", "doricdownload");
        addModuleName("com.mt.aboutme.activity.AboutUsActivity", "aboutme");
        addModuleName("com.velvatra.lux.base.LuxBaseDialogFragment", "lux");
        addModuleName("com.velvatra.android.luxalbum.ui.ImagePickerActivity", "lux-album");
        addModuleName("com.elralix.zedui.widget.pubover.YuerHomePubOverFragment", "zedui");
        addModuleName("com.elralix.verification.ui.SlideActivity", "verification");
        addModuleName("com.bx.im.emoji.container.PersonalCollectEmojiFragment", "im");
        addModuleName("com.mt.repository.base.MTBaseFragment", "repository");
        addModuleName("android.slkmedia.mediastreamer.ScreenPublisherActivity", "mediastreamer");
        addModuleName("com.tencent.cloud.huiyansdkface.facelight.ui.fragment.FaceLiveFragment", "wbcloud-face");
        addModuleName("com.zalvozo.songroom.module.match.MatchActivity", "songroom");
        addModuleName("com.aliyun.aliyunface.ui.OcrGuideBaseActivity", "face");

        addModuleName("com.bx.imagepicker.imagepick.video.VideoEditActivity", "imagepicker");
        addModuleName("com.elralix.verification.ui.VerifyResultActivity", "verification");
        addModuleName("com.velvatra.lux.base.BaseListFragment", "lux");
        addModuleName("com.mt.login.login.NewSimLoginActivity", "login");
        addModuleName("com.bx.imagepicker.imagepick.ui.recrop.BaseReCropImageActivity", "imagepicker");
        addModuleName("com.bx.im.emoji.container.EmojiBaseFragment", "im");
        addModuleName("com.elralix.ui.widget.CustomHeightBottomSheetDialogFragment", "uicomponent");
        addModuleName("com.bx.imagepicker.imagepick.ui.recrop.PreviewReCropImageActivity", "imagepicker");
        addModuleName("com.bx.media.materialcamera.CaptureActivity", "media");
        addModuleName("com.daltedex.andoridclient.wxapi.WXPayEntryActivity", "container");
        addModuleName("com.bx.im.group.chatsetting.GroupNameModifyActivity", "im");
        addModuleName("com.bx.album.ui.fragment.VideoPlayerFragment", "album");
        addModuleName("com.mt.aboutme.activity.EditNicknameActivity", "aboutme");
        addModuleName("com.mivomex.common.util.activityresult.ActivityResultFragment", "common");
        addModuleName("com.velvatra.android.luxalbum.ui.crop.CropActivity", "lux-album");
        addModuleName("com.bx.im.gift.backpack.BackPackDetailsFragment", "im");
        addModuleName("com.aliyun.aliyunface.ui.OcrGuideBackActivity", "face");
        addModuleName("com.bx.wallet.ui.recharge.RechargeTaDialogFragment", "wallet");
        addModuleName("com.elralix.zedui.widget.multiselectcard.MultiSelectFragment", "zedui");
        addModuleName("com.bx.im.hail.IMHailActivity", "im");
        addModuleName("com.bx.im.group.GroupMessageActivity", "im");
        addModuleName("com.bx.album.ui.activity.ImageBrowserActivity", "album");
        addModuleName("com.bx.album.ui.activity.ImageUCropActivity", "album");
        addModuleName("com.aliyun.aliyunface.ui.FaceLoadingActivity", "face");
        addModuleName("com.bx.core.ui.BaseDialogFragment", "core");
        addModuleName("com.bx.im.actions.MoreActionFragment", "im");
        addModuleName("com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity", "wbcloud-face");
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.MediaBaseFragment", "imagepicker");
        addModuleName("com.daltedex.andoridclient.h5.SharePanelActivity", "h5"); // the one share panel (was named com.bx.h5.share.SharePanelActivity)
        addModuleName("com.tencent.cloud.huiyansdkface.facelight.ui.FaceProtocalActivity", "wbcloud-face");
        addModuleName("com.bx.im.ui.viewholder.MsgViewHolderActivity", "im");


        // The order of these calls matters only when a key repeats, because the later put wins.
        addModuleName("com.alipay.sdk.app.H5OpenAuthActivity", "aar-alipay");
        addModuleName("com.zalvozo.songroom.doric.SongDoricCommonActivity", "songroom");
        addModuleName("com.bx.imagepicker.imagepick.imagepicker.ui.VideoFragment", "imagepicker");
        addModuleName("com.zalvozo.songroom.orderSong.EntsAlreadyOrderSongFragment", "songroom");
        addModuleName("com.alipay.sdk.app.H5AuthActivity", "aar-alipay");
        addModuleName("com.tencent.cloud.huiyansdkocr.ui.CaptureActivity", "wbcloud-ocr");
        addModuleName("com.velvatra.android.h5container.H5Fragment", "core");
        addModuleName("com.zalvozo.songroom.kotlin.baseui.BaseKotlinDialogFragment", "songroom");
        addModuleName("com.bx.im.emoji.custom.CustomEmojisFragment", "im");
        addModuleName("com.bx.wallet.ui.rechagesuccess.RechargeSuccessActivity", "wallet");

        addModuleName("com.bx.album.ui.activity.ImagePreviewActivity", "album");

        // This closing call pairs with AppMethodBeat.i(6240) at the top and is reached only when
        // the dispatcher did not short-circuit.
        AppMethodBeat.o(6240);

    }

    /**
     * Called when a fragment is created. The parameter is typed Object, so the method itself
     * filters out non-Fragment arguments; savedInstanceState is passed to the dispatcher but is
     * not otherwise read.
     */
    public static void trackFragmentCreate(Object fragment, Bundle savedInstanceState) {
        if (PatchDispatcher.dispatch(new Object[]{fragment, savedInstanceState}, (Object) null, true, 8151, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(6204);

        try {
            // Null and any non-Fragment object fail this instanceof test. They return after
            // closing the AppMethodBeat pair, without registering anything.
            if (!(fragment instanceof Fragment)) {
                AppMethodBeat.o(6204);
                return;
            } else {
                // Registration is the counterpart of unregisterPage in trackFragmentDestroy. A
                // fragment is expected to go through this call before it is resumed or refered.
                PageTracker.getInstance().registerPage(fragment);

                TrackerLogger.debug("AutoTrackerHelper", " onFragmentCreate " + fragment);
            }
        } catch (Exception e) {
            // Any exception from the tracker or the logger is printed here and not rethrown, so
            // the caller continues normally. Control then falls through to the closing
            // AppMethodBeat call.
            e.printStackTrace();
        }
        AppMethodBeat.o(6204);
    }

    public static void addModuleName(String classPath, String moduleName) {
        if (PatchDispatcher.dispatch(new Object[]{classPath, moduleName}, (Object) null, true, 8151, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(6241);
        moduleNames.put(classPath, moduleName);
        AppMethodBeat.o(6241);
    }

    /**
     * This is the single place where PageTracker.resumePage is called. trackFragmentResume,
     * trackFragmentVisibleHint, trackFragmentHiddenChanged and trackVisibleChildFragments all
     * decide visibility first and then call this. It takes a Fragment directly and performs no
     * visibility check of its own.
     */
    public static void trackFragmentScreen(Fragment fragment) {
        if (PatchDispatcher.dispatch(new Object[]{fragment}, (Object) null, true, 8151, 7).isSupported) {
            return;
        }
        AppMethodBeat.i(6222);

        try {
            // A failure inside resumePage or the debug log is caught and printed below. It does
            // not reach callers such as trackFragmentVisibleHint, which has no try block of its
            // own.
            PageTracker.getInstance().resumePage(fragment);
            TrackerLogger.debug("AutoTrackerHelper", " trackFragmentAppViewScreen " + fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6222);
    }

    /**
     * This mirrors trackFragmentCreate. Non-Fragment arguments are ignored, and a Fragment is
     * removed from the tracker with unregisterPage.
     */
    public static void trackFragmentDestroy(Object fragment) {
        if (PatchDispatcher.dispatch(new Object[]{fragment}, (Object) null, true, 8151, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(6215);

        try {
            // Both null and non-Fragment values take this branch. The AppMethodBeat pair is still
            // closed before returning.
            if (!(fragment instanceof Fragment)) {
                AppMethodBeat.o(6215);
                return;
            } else {
                PageTracker.getInstance().unregisterPage(fragment);
                TrackerLogger.debug("AutoTrackerHelper", " trackFragmentDestroy " + fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6215);
    }

    /**
     * Called when a fragment pauses. It records the fragment as the refer page only if the
     * fragment still claims to be visible to the user.
     */
    public static void trackFragmentPause(Object fragment) {
        if (PatchDispatcher.dispatch(new Object[]{fragment}, (Object) null, true, 8151, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(6211);

        try {
            if (!(fragment instanceof Fragment)) {
                AppMethodBeat.o(6211);
                return;
            }

            Fragment fg = (Fragment) fragment;
            // Only the user-visible hint is checked here, not isHidden or the parent's state. A
            // hidden fragment whose hint is true is therefore still set as the refer page when it
            // pauses.
            if (fg.getUserVisibleHint()) {
                PageTracker.getInstance().setReferPage(fg);
                TrackerLogger.debug("AutoTrackerHelper", " trackFragmentPause " + fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6211);
    }

    /**
     * Called on fragment resume. It counts a screen view only when the fragment is actually
     * visible, so a fragment that resumes while off-screen is skipped; setUserVisibleHint and
     * onHiddenChanged report it later through the other methods.
     */
    public static void trackFragmentResume(Object fragment) {
        if (PatchDispatcher.dispatch(new Object[]{fragment}, (Object) null, true, 8151, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(6208);

        try {
            if (!(fragment instanceof Fragment)) {
                AppMethodBeat.o(6208);
                return;
            }

            Fragment fg = (Fragment) fragment;
            // A fragment counts as visible only if it is not hidden and its user-visible hint is
            // true. If it is hidden, or its hint is false (for example an off-screen page in a
            // pager), it is skipped.
            boolean visiableToUser = !fg.isHidden() && fg.getUserVisibleHint();
            Fragment parentFragment = fg.getParentFragment();
            // For a nested fragment, the immediate parent's hint must also be true. A child
            // resuming inside a parent whose hint is false is not tracked. The parent's hidden
            // flag and any grandparents are not consulted.
            if (parentFragment != null) {
                if (visiableToUser && parentFragment.getUserVisibleHint()) {
                    trackFragmentScreen(fg);
                    TrackerLogger.debug("AutoTrackerHelper", " trackFragmentResume " + fragment);
                }
            } else if (visiableToUser) {
                trackFragmentScreen(fg);
                TrackerLogger.debug("AutoTrackerHelper", " trackFragmentResume " + fragment);
            }
        } catch (Exception e) {
            // As in the other lifecycle hooks, errors are printed and swallowed so the caller's
            // resume continues.
            e.printStackTrace();
        }
        AppMethodBeat.o(6208);
    }

    /**
     * Handles setUserVisibleHint changes. Becoming visible while resumed and not hidden counts as
     * a screen view for the fragment and its visible children. Becoming invisible while resumed
     * marks it as the refer page. Unlike the other hooks, this body has no try block, so an
     * exception from the tracker or the child walk propagates to the caller.
     */
    public static void trackFragmentVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (PatchDispatcher.dispatch(new Object[]{fragment, isVisibleToUser}, (Object) null, true, 8151, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(6217);
        if (!(fragment instanceof Fragment)) {
            AppMethodBeat.o(6217);
            return;
        }
        Fragment fg = (Fragment) fragment;
        // The log line is written before any state check, so it appears even when nothing else
        // happens.
        TrackerLogger.debug("AutoTrackerHelper", " trackFragmentSetUserVisibleHint " + fragment);
        if (isVisibleToUser) {
            // A fragment that is not yet resumed is ignored. trackFragmentResume will count it
            // once it resumes with the hint already true.
            if (!fg.isResumed()) {
                AppMethodBeat.o(6217);
                return;
            }
            if (!fg.isHidden()) {
                trackFragmentScreen(fg);
                // Children are walked only after the parent is tracked, so nested fragments that
                // were already resumed are reported in parent-first order.
                trackVisibleChildFragments(fg);
            }
        } else if (fg.isResumed()) {
            PageTracker.getInstance().setReferPage(fg);
            TrackerLogger.debug("AutoTrackerHelper", " trackFragmentPause " + fragment);
        }
        AppMethodBeat.o(6217);
    }

    /**
     * Handles show and hide through onHiddenChanged. Only the change to shown is acted on;
     * becoming hidden logs and returns without setting a refer page.
     */
    public static void trackFragmentHiddenChanged(Object fragment, boolean hidden) {
        if (PatchDispatcher.dispatch(new Object[]{fragment, hidden}, (Object) null, true, 8151, 6).isSupported) {
            return;
        }
        AppMethodBeat.i(6220);
        if (!(fragment instanceof Fragment)) {
            AppMethodBeat.o(6220);
            return;
        }
        Fragment fg = (Fragment) fragment;
        TrackerLogger.debug("AutoTrackerHelper", " trackOnHiddenChanged " + fragment + " hidden " + hidden);
        if (!hidden) {
            // Showing a fragment that is not resumed is ignored, so a later resume does the
            // counting instead and the view is not reported twice.
            if (!fg.isResumed()) {
                AppMethodBeat.o(6220);
                return;
            }

            // A fragment shown while its user-visible hint is false, such as an off-screen pager
            // page, is still not counted. Unlike trackFragmentVisibleHint, child fragments are not
            // walked here.
            if (!fg.getUserVisibleHint()) {
                AppMethodBeat.o(6220);
                return;
            }

            trackFragmentScreen(fg);
        }
        AppMethodBeat.o(6220);
    }

    /**
     * Builds a page identifier from the instance's runtime class. A null instance gives "". A
     * class with no canonical name gives "", since getCanonicalName returns null for anonymous and
     * local classes and TextUtils.isEmpty treats null as empty. An unregistered class gives its
     * full canonical name, and a registered class gives "module:SimpleName".
     */
    public static String getPageIdentifier(Object instance) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{instance}, (Object) null, true, 8151, 10);
        // When the dispatcher handles the call, its result is cast straight to String and returned
        // in place of the lookup below.
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(6243);
        if (instance == null) {
            AppMethodBeat.o(6243);
            return "";
        }
        String className = instance.getClass().getCanonicalName();
        if (TextUtils.isEmpty(className)) {
            AppMethodBeat.o(6243);
            return "";
        }
        // An unregistered class, for example com.example.Foo, returns "com.example.Foo" unchanged.
        if (!moduleNames.containsKey(className)) {
            AppMethodBeat.o(6243);
            return className;
        }
        String moduleName = moduleNames.get(className);
        // A key that was added with a null or empty label also falls through to the full class
        // name below.
        if (!TextUtils.isEmpty(moduleName)) {
            // Worked example: com.bx.im.ui.MessageFragment is mapped to "im", and lastIndexOf(".")
            // + 1 points just past the final dot, giving "im:MessageFragment". For a name with no
            // dot, lastIndexOf returns -1, the substring starts at 0, and the whole name is kept.
            String pageName = moduleName + ":" + className.substring(className.lastIndexOf(".") + 1);
            AppMethodBeat.o(6243);
            return pageName;
        }
        AppMethodBeat.o(6243);
        return className;
    }

    /**
     * Recursively reports every visible, resumed descendant of fragment, depth first. Each
     * qualifying child is tracked and then has its own children walked, so the recursion depth
     * equals the fragment nesting depth.
     */
    public static void trackVisibleChildFragments(Fragment fragment) {
        if (PatchDispatcher.dispatch(new Object[]{fragment}, (Object) null, true, 8151, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(6218);
        FragmentManager cfm = fragment.getChildFragmentManager();
        List<Fragment> fragments = cfm.getFragments();
        // With no child fragments there is nothing to walk, and the AppMethodBeat pair is closed
        // before returning.
        if (fragments.size() == 0) {
            AppMethodBeat.o(6218);
            return;
        }
        for (Fragment f : fragments) {
            // The null test skips empty slots in the list from getFragments. isVisible requires
            // the child to be added, not hidden, and to have an attached, visible view. Together
            // with the hint and isResumed, this keeps off-screen or paused children out. A child
            // that fails is skipped along with its whole subtree.
            if (f != null && f.isVisible() && f.getUserVisibleHint() && f.isResumed()) {
                trackFragmentScreen(f);
                trackVisibleChildFragments(f);
            }
        }
        AppMethodBeat.o(6218);
    }

    /** Pages that have sent their page view once (weak keys: a collected page drops out). */
    public static final java.util.Map<Object, Boolean> taggedPages =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The name of the page's @PageId annotation, or "" when it has none. */
    public static String getPageId(Object page) {
        // A null page has no annotation to read, so the empty string is returned.
        if (page == null) {
            return "";
        }
        // The annotation is looked up on the runtime class of page, and its name() value is
        // returned as is.
        PageId pageId = page.getClass().getAnnotation(PageId.class);
        return pageId == null ? "" : pageId.name();
    }

    /** Fragments are tracked only when they carry a @PageId; activities always are. */
    public static boolean isFragmentWithoutPageId(Object page) {
        // Both a missing @PageId and one whose name() is empty count as "without". Any object that
        // is not a Fragment, such as an activity, always gives false.
        return page instanceof Fragment && TextUtils.isEmpty(getPageId(page));
    }

    public static boolean isIgnoredPage(Object page) {
        return page != null && page.getClass().isAnnotationPresent(IgnorePage.class);
    }

    /**
     * A null page always gives false. Otherwise the answer is true only after tagPage has stored
     * this page and the entry has not yet been dropped.
     */
    public static boolean isPageTagged(Object page) {
        return page != null && taggedPages.containsKey(page);
    }

    /**
     * Null pages are not stored. Tagging the same page again keeps a single entry, because put
     * replaces the existing value for that key.
     */
    public static void tagPage(Object page) {
        if (page != null) {
            taggedPages.put(page, Boolean.TRUE);
        }
    }

}
