/*
 * Drives the P2P chat activity against a test IM backend where account u-7 is signed in. Each test
 * opens a chat with a peer token through openChat. It then acts on the input bar, the action
 * panels or the view model. It checks the events NimEndpoints recorded, such as content,
 * sessionId, msgType and attach, or what the chat shows. Every controller opened is kept in chats,
 * so tearDown can log out, close the chats and stop the server in that order. Waits poll with
 * TestBackend.await and idle the main looper on each poll, so posted main-thread work runs between
 * checks.
 */
package com.bx.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.chat.ui.SessionActionFragment;
import app.chat.ui.VoiceRecordFragment;
import appcontext.AppContextHolder;
import app.im.ChatMessageAdapter;
import app.im.ViewIds;
import app.im.status.P2PMessageFragment;
import backend.AboutMeEndpoints;
import backend.BackendServer;
import backend.ImScreenEndpoints;
import backend.NimEndpoints;
import backend.TestBackend;

import com.bx.baseim.msg.IMMessageImage;
import com.bx.im.actions.BaseAction;
import com.bx.im.actions.image.ImagePreviewActivity;
import com.bx.im.avchat.sender.AVChatSenderActivity;
import com.bx.im.emoji.EmoticonPickerView;
import com.bx.im.resource.manager.IMEmojiManager;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.velvatra.imservice.attchment.IImageAttachment;
import com.velvatra.imservice.media.RecordType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * The P2P chat page (/message/messagePage): a text typed into its input bar and sent reaches the
 * IM server as a message to the peer; an emoji of the server's pack, picked on the emoji panel, is
 * sent; a sticker of the server's GIF pack, picked from its tab, is sent by the server; a picture
 * is sent (with the url its file was uploaded to) and shown; the more panel's audio call opens the caller's page; a
 * location picked there is sent, shown with its address and opens the map; the gift tab shows the
 * server's gifts (one can be picked) and the user's backpack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class P2PMessageActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The app context holder is set up before the IM sign-in and before any screen is built.
        AppContextHolder.init(RuntimeEnvironment.getApplication(), new AppContextHolder.Config());
        // u-7 is the local user, while the chats are opened with peers u-9 or u-8.
        server = com.bx.baseim.login.AutoLoginServiceImplTest.startImSignedIn("u-7");
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$message());
    }

    @After
    public void tearDown() {
        // the IM session ends with the test, as with its process: the next test logs in to its own server
        com.velvatra.imservice.IMService.getInstance().getLoginService().logout();
        // Each controller was left resumed by setup, so it is walked back through pause, stop and
        // destroy in that order.
        chats.forEach(chat -> chat.pause().stop().destroy());
        server.stop();
    }

    /** The chats a test opened: gone after it, as a chat left open would take a later test's emoji lists. */
    private final java.util.List<ActivityController<P2PMessageActivity>> chats = new java.util.ArrayList<>();

    @Test
    public void aTypedTextIsSentToThePeer() throws Exception {
        // Only this test passes a userName extra; openChat passes just the peer token.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra("userToken", "u-9")
                .putExtra("userName", "Nine");
        ActivityController<P2PMessageActivity> controller = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        chats.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        P2PMessageActivity activity = controller.get();
        P2PMessageFragment fragment = (P2PMessageFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertNotNull(fragment);

        EditText input = fragment.inputBar.getInputView();
        input.setText("hello nine");
        // sendInputText sends the typed text without a tap on any button.
        fragment.inputBar.sendInputText();

        NimEndpoints nim = server.area(NimEndpoints.class);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // An event counts only if it carries both the typed text and the peer's session id;
            // the has check skips events that have no content.
            return nim.events.stream().anyMatch(e -> e.has("content") && "hello nine".equals(e.get("content").getAsString())
                    && "u-9".equals(e.get("sessionId").getAsString()));
        });
        // After sending, the input is cleared.
        assertTrue(input.getText().toString().isEmpty());
    }

    @Test
    public void backFoldsAnOpenActionPanelAndKeepsTheChat() throws Exception {
        P2PMessageFragment fragment = openChat();
        fragment.showAction("more_action");
        shadowOf(Looper.getMainLooper()).idle();

        fragment.getActivity().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back only folds the open panel: the panel becomes GONE and the activity is not
        // finishing.
        assertEquals(android.view.View.GONE, fragment.panelLayout.getVisibility());
        assertFalse(fragment.getActivity().isFinishing());
    }

    @Test
    public void theMorePanelsAudioCallOpensTheCallersPage() throws Exception {
        // The peer's profile gets a nickname, and the test later waits for the view model to load
        // this user info before tapping the call.
        server.area(AboutMeEndpoints.class).profile("u-9").nickname = "Nine";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        P2PMessageFragment fragment = openChat();

        fragment.showAction("more_action");
        shadowOf(Looper.getMainLooper()).idle();
        SessionActionFragment panel = (SessionActionFragment) fragment.getChildFragmentManager().findFragmentByTag("more_action");
        ViewPager pager = panel.getView().findViewById(ViewIds.actionPager);
        // The action pager's first page is a grid of the action items.
        GridView page = (GridView) pager.getChildAt(0);
        // The P2P actions: the audio call, the video call and the location.
        assertEquals(3, page.getAdapter().getCount());
        assertEquals("语音通话", ((BaseAction) page.getAdapter().getItem(0)).getTitle());
        // Item 0 is the audio call and item 2 the location; the location test later clicks
        // position 2.
        assertEquals("位置", ((BaseAction) page.getAdapter().getItem(2)).getTitle());

        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The tap waits until the peer's user info is in the view model.
            return fragment.messageViewModel.userInfoLiveData.getValue() != null;
        });
        // Item position 0 with id 0 is the audio call named above.
        page.performItemClick(page.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AVChatSenderActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void anEmojiOfTheServersPackIsPickedAndSent() throws Exception {
        // The app fetches the built-in pack (its zip) as the session list starts.
        IMEmojiManager.getNewEmoji(false);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The pack counts as loaded once the code "[e01]" resolves to a drawable.
            return IMEmojiManager.getDrawable("[e01]") != null;
        });
        P2PMessageFragment fragment = openChat();

        emojiPanel(fragment);
        RecyclerView grid = fragment.getView().findViewById(ViewIds.recyclerView);
        // The title row, then the pack's emojis.
        assertEquals(1 + 24, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking an emoji puts its code text into the input; sending is a separate step.
        assertEquals("[e01]", fragment.inputBar.getInputView().getText().toString());

        fragment.inputBar.sendInputText();
        NimEndpoints nim = server.area(NimEndpoints.class);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return nim.events.stream().anyMatch(e -> e.has("content") && "[e01]".equals(e.get("content").getAsString()));
        });
    }

    @Test
    public void aStickerOfTheGifPackIsSentByTheServer() throws Exception {
        // Peer u-8 lets the filter below pick out this chat's event by its session id.
        P2PMessageFragment fragment = openChat("u-8");
        EmoticonPickerView picker = emojiPanel(fragment);
        // Tab 1 is the GIF pack, in the tab order emojiPanel waits for.
        picker.tabContainer.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = picker.getCurrentFragment().getView().findViewById(im.R.id.rv_emotion);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The server sends it for the user: a custom message (a type-21 sticker) to the peer.
        NimEndpoints nim = server.area(NimEndpoints.class);
        // A one-element array lets the lambda store the event it finds, because a lambda may only
        // capture effectively final locals.
        com.google.gson.JsonObject[] sent = new com.google.gson.JsonObject[1];
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            sent[0] = nim.events.stream().filter(e -> "u-8".equals(e.get("sessionId").getAsString()) && e.has("attach")).findFirst().orElse(null);
            return sent[0] != null;
        });
        // attach is a JSON string inside the event, so it is parsed a second time.
        com.google.gson.JsonObject attach = com.google.gson.JsonParser.parseString(sent[0].get("attach").getAsString()).getAsJsonObject();
        assertEquals(21, attach.get("type").getAsInt());
        assertTrue(attach.getAsJsonObject("data").get("stickerUrl").getAsString().endsWith("/files/gif_1.gif"));
    }

    @Test
    public void theGiftTabShowsTheServersGiftsAndTheBackpack() throws Exception {
        // The gift "星星" is put in u-7's backpack before the chat opens, so the backpack tab can
        // list it.
        server.area(ImScreenEndpoints.class).backpack("u-7").add(ImScreenEndpoints.gift("201", "星星", "1"));
        P2PMessageFragment fragment = openChat();

        fragment.switchAction("gift_action");
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = fragment.getView().findViewById(app.im.R.id.giftTabViewPager);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The wait ends once the pager has an adapter and at least one gift name has been laid
            // out.
            return pager.getAdapter() != null && pager.findViewById(ViewIds.giftName) != null;
        });
        // The server's gift tab, then the backpack tab.
        assertEquals(2, pager.getAdapter().getCount());
        android.widget.TextView first = pager.findViewById(ViewIds.giftName);
        // "玫瑰" is the first gift in the server's gift tab.
        assertEquals("玫瑰", first.getText().toString());
        ((android.view.View) first.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getView().findViewById(app.im.R.id.tvSendGift).isEnabled());

        pager.setCurrentItem(1);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // Child 1 may not exist until the pager lays out the backpack page, so a missing child
            // counts as not ready yet.
            RecyclerView backpack = pager.getChildAt(1) == null ? null : pager.getChildAt(1).findViewById(ViewIds.giftListView);
            return backpack != null && backpack.findViewById(ViewIds.giftName) != null
                    && "星星".equals(((android.widget.TextView) backpack.findViewById(ViewIds.giftName)).getText().toString());
        });
    }

    @Test
    public void aPictureFromThePickerIsSentAndShown() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The 40×30 bitmap's size is what the attachment is expected to report below.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        P2PMessageFragment fragment = openChat();

        // The picture goes through the view model's sendImages, with an AlbumItem pointing at the
        // file path.
        fragment.messageViewModel.sendImages(Collections.singletonList(new AlbumItem(0, "image/png", picture.length(), 0, picture.getPath())));
        RecyclerView list = fragment.messageRecycler;
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.findViewById(ViewIds.image) != null;
        });
        // The row is sized from the picture's width and height, which its message carries.
        IMMessageImage row = (IMMessageImage) ((ChatMessageAdapter) list.getAdapter()).getData().stream()
                .filter(m -> m instanceof IMMessageImage).findFirst().get();
        IImageAttachment attachment = row.getImageAttachment();
        // The width 40 and height 30 match the bitmap written above.
        assertEquals(40, attachment.getWidth());
        assertEquals(30, attachment.getHeight());
        NimEndpoints nim = server.area(NimEndpoints.class);
        // The first event with msgType 1 is treated as the picture's message.
        TestBackend.await(() -> nim.events.stream().anyMatch(e -> e.get("msgType").getAsInt() == 1));
        // The peer's client loads the picture from the url its message carries.
        String attach = nim.events.stream().filter(e -> e.get("msgType").getAsInt() == 1).findFirst().get().get("attach").getAsString();
        String url = new org.json.JSONObject(attach).optString("url");
        // The bytes fetched from the message's url must match the file exactly, so the upload
        // stored the picture unchanged.
        assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), new java.net.URL(url).openStream().readAllBytes());
        // Opened on the chat's one picture, the preview counts it: 1 of 1.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class).putExtra("message", row.getIMMessage());
        android.widget.TextView indicator = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get().findViewById(ViewIds.pageIndicator);
        TestBackend.await(() -> "1/1".equals(indicator.getText().toString()));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsCompressedAndSent() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "taken.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        P2PMessageFragment fragment = openChat();

        ((P2PMessageActivity) fragment.getActivity()).compressAndSend(photo.getPath());
        NimEndpoints nim = server.area(NimEndpoints.class);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return nim.events.stream().anyMatch(e -> e.get("msgType").getAsInt() == 1);
        });
    }

    @Test
    @Config(shadows = com.daltedex.andoridclient.HostGeocoder.class)
    public void aPickedLocationIsSentShownAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new app.startup.MapModuleInit().asyncInit(app);
        // PLACES is static, so it is cleared before this test's one place is added.
        com.daltedex.andoridclient.HostGeocoder.PLACES.clear();
        com.daltedex.andoridclient.HostGeocoder.PLACES.add(place("天河城", "广州市天河区天河路208号", 23.1320, 113.3250));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1321);
        fix.setLongitude(113.3251);
        fix.setTime(System.currentTimeMillis());
        // A GPS fix is simulated near the geocoded place, and this fix is what the map should open
        // at.
        shadowOf(manager).simulateLocation(fix);
        P2PMessageFragment fragment = openChat();

        // The more panel's "位置" opens the picker; its send hands the located address back.
        fragment.showAction("more_action");
        shadowOf(Looper.getMainLooper()).idle();
        SessionActionFragment panel = (SessionActionFragment) fragment.getChildFragmentManager().findFragmentByTag("more_action");
        GridView page = (GridView) ((ViewPager) panel.getView().findViewById(ViewIds.actionPager)).getChildAt(0);
        // Position 2 is the location action.
        page.performItemClick(page.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(com.bx.im.location.msg.MessageLocationActivity.class.getName(), picker.getComponent().getClassName());
        android.app.Activity pick = Robolectric.buildActivity(com.bx.im.location.msg.MessageLocationActivity.class, picker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's right title text is its send action, which hands the located address back
        // to the chat.
        pick.findViewById(ViewIds.title_right_text).performClick();

        RecyclerView list = fragment.messageRecycler;
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.findViewById(ViewIds.address) != null;
        });
        android.widget.TextView address = list.findViewById(ViewIds.address);
        assertEquals("广州市天河区天河路208号", address.getText().toString());
        NimEndpoints nim = server.area(NimEndpoints.class);
        // The backend must receive an attach whose text contains the address's road part.
        TestBackend.await(() -> nim.events.stream().anyMatch(e -> e.has("attach") && e.get("attach").getAsString().contains("天河路208号")));
        // A tap on the row opens the location's map at the place sent.
        android.view.View bubble = address;
        // Walks up from the address text to the first clickable ancestor, which is the row's
        // bubble.
        while (!bubble.isClickable()) {
            bubble = (android.view.View) bubble.getParent();
        }
        bubble.performClick();
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(com.bx.im.location.LocationActivity.class.getName(), map.getComponent().getClassName());
        // The expected coordinates are the GPS fix, which differ from the geocoded place in the
        // fourth decimal; the 1e-9 tolerance tells the two apart.
        assertEquals(23.1321, map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(113.3251, map.getDoubleExtra("longitude", 0), 1e-9);
    }

    @Test
    public void aVoiceTakeSentAtOnceIsNotSentAgainFromTheEditState() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        P2PMessageFragment fragment = openChat();
        fragment.showAction("voice_action");
        shadowOf(Looper.getMainLooper()).idle();
        VoiceRecordFragment voice = (VoiceRecordFragment) fragment.getChildFragmentManager().findFragmentByTag("voice_action");
        File take = new File(RuntimeEnvironment.getApplication().getCacheDir(), "take.aac");
        // A few fixed bytes are written as the take's file content.
        java.nio.file.Files.write(take.toPath(), new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x1F, (byte) 0xFC});
        NimEndpoints nim = server.area(NimEndpoints.class);

        // The first take is sent as soon as it is recorded.
        voice.onRecordSuccess(take, 2000, RecordType.AAC);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return nim.events.stream().anyMatch(e -> e.get("msgType").getAsInt() == 2);
        });
        // The next take goes to the edit state but records nothing; the user taps send, then sends a text.
        voice.onRecordPrepared();
        voice.sendText.performClick();
        fragment.inputBar.getInputView().setText("after the take");
        fragment.inputBar.sendInputText();
        // The text's event is awaited, so the voice count below is taken after the later send has
        // reached the backend.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return nim.events.stream().anyMatch(e -> e.has("content") && "after the take".equals(e.get("content").getAsString()));
        });
        // Exactly one msgType 2 event shows the first take was not sent again.
        assertEquals(1, nim.events.stream().filter(e -> e.get("msgType").getAsInt() == 2).count());
    }

    /** The poke effects the chat posted, as the effect layer takes them. */
    public static class PokeEffects {
        final java.util.List<app.poke.effect.PokeEffectEvent> posted = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onPoke(app.poke.effect.PokeEffectEvent event) {
            posted.add(event);
        }
    }

    @Test
    public void aPokeOfTheGameStatusIsPostedAsItsEffect() throws Exception {
        P2PMessageFragment fragment = openChat();
        PokeEffects effects = new PokeEffects();
        org.greenrobot.eventbus.EventBus.getDefault().register(effects);
        // The finally block unregisters from the default bus even if setValue throws, so no later
        // test delivers events to this object.
        try {
            // The subscriber is unregistered right after setValue, so the effect must be posted
            // during setValue itself to be recorded.
            fragment.messageViewModel.getGameStatusLiveData().setValue(new androidx.core.util.Pair<>(
                    new app.poke.effect.PokeModel("poke.png", "戳一戳", false, null, "title.png", "r-1"), 3));
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(effects);
        }
        // The expected event carries the model's image, the value 3 and the title image, and is
        // compared through PokeEffectEvent's equals.
        assertEquals(java.util.Collections.singletonList(new app.poke.effect.PokeEffectEvent("poke.png", 3, 0, "title.png")), effects.posted);
    }

    /**
     * Builds an Address with a feature name, a first address line and coordinates, as the geocoder
     * shadow will return it.
     */
    private static android.location.Address place(String name, String line, double lat, double lng) {
        android.location.Address address = new android.location.Address(java.util.Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, line);
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    /** The chat's emoji panel, once built with the server's packs: the system tab, the GIF pack's and the image-and-text pack's. */
    private static EmoticonPickerView emojiPanel(P2PMessageFragment fragment) throws InterruptedException {
        fragment.showAction("emotion_action");
        shadowOf(Looper.getMainLooper()).idle();
        EmoticonPickerView picker = fragment.getView().findViewById(ViewIds.emoticonPickerView);
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The panel is ready when all 3 tabs exist and the grid's RecyclerView is present.
            return picker.tabContainer.getChildCount() == 3 && picker.findViewById(ViewIds.recyclerView) != null;
        });
        return picker;
    }

    private P2PMessageFragment openChat() {
        // u-9 is the default peer.
        return openChat("u-9");
    }

    private P2PMessageFragment openChat(String userToken) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra("userToken", userToken);
        ActivityController<P2PMessageActivity> chat = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        // The controller is recorded before anything else can fail, so tearDown destroys it even
        // when the test fails.
        chats.add(chat);
        P2PMessageActivity activity = chat.get();
        // Idling lets pending fragment transactions run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (P2PMessageFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }
}
