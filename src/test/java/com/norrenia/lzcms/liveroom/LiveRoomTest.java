package com.norrenia.lzcms.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrenia.lzcms.liveroom.entity.live.SearchLiveData;
import com.norrenia.lzcms.liveroom.module.LiveRoomModule;
import com.norrenia.lzcms.liveroom.ui.adapter.LiveSearchRoomAdapter;
import com.norrenia.lzcms.liveroom.ui.fragment.InvitationFiveFragment;
import com.norrenia.lzcms.liveroom.ui.fragment.InvitationFourFragment;
import com.norrenia.lzcms.liveroom.ui.fragment.InvitationOneFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("server_domain", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static View row(LiveSearchRoomAdapter adapter, ListView list, int position) {
        return adapter.getView(position, null, list);
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static int drawable(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchedAndRecommendedShowsFillTheRowsAndOnlyLiveOnesCountViewers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView list = new ListView(activity);
        LiveSearchRoomAdapter adapter = new LiveSearchRoomAdapter(activity);
        list.setAdapter(adapter);
        Map<String, Object> query = new HashMap<>();
        query.put("keyword", "夜跑");
        query.put("page", 1);
        query.put("size", 10);
        SearchLiveData found = LiveRoomModule.getLiveApi().getLiveServiceListData(query).blockingFirst();
        assertEquals(2, found.getTotal());
        adapter.update(found.getData(), false);

        View live = row(adapter, list, 0);
        CharSequence title = ((TextView) live.findViewById(R.id.search_live_title)).getText();
        assertEquals("城市夜跑直播", title.toString());
        Spanned marked = (Spanned) title;
        ForegroundColorSpan mark = marked.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("夜跑", title.subSequence(marked.getSpanStart(mark), marked.getSpanEnd(mark)).toString());
        assertEquals(View.VISIBLE, visibility(live, R.id.item_live_type_look));
        assertEquals("321", ((TextView) live.findViewById(R.id.item_live_type_look)).getText().toString());
        assertEquals(View.GONE, visibility(live, R.id.item_live_pay));
        assertEquals(View.GONE, visibility(live, R.id.item_live_password));
        assertEquals(R.drawable.live_type_video, drawable(live, R.id.live_item_type));
        assertEquals(R.drawable.live_state_living, drawable(live, R.id.item_live_type_text));

        View announced = row(adapter, list, 1);
        assertEquals(View.GONE, visibility(announced, R.id.item_live_type_look));
        assertEquals(View.VISIBLE, visibility(announced, R.id.item_live_pay));
        assertEquals(View.VISIBLE, visibility(announced, R.id.item_live_password));
        assertEquals(R.drawable.live_type_image_text, drawable(announced, R.id.live_item_type));

        SearchLiveData recommended = LiveRoomModule.getLiveApi().getLiveServiceRecommendListData(new HashMap<>()).blockingFirst();
        adapter.update(recommended.getData(), false);
        assertEquals(2, adapter.getCount());
        View ended = row(adapter, list, 1);
        assertEquals("周末音乐会回看", ((TextView) ended.findViewById(R.id.search_live_title)).getText().toString());
        // An ended show's price and its viewers are not shown.
        assertEquals(View.GONE, visibility(ended, R.id.item_live_type_look));
        assertEquals(View.GONE, visibility(ended, R.id.item_live_pay));
        assertEquals(R.drawable.live_state_playback, drawable(ended, R.id.item_live_type_text));
    }

    private static Bundle poster(long time) {
        Bundle bundle = new Bundle();
        bundle.putString("avatar_url", "http://127.0.0.1:" + server.port() + "/avatars/1.png");
        bundle.putString("name", "晨读者");
        bundle.putString("cover_url", "http://127.0.0.1:" + server.port() + "/covers/11.png");
        bundle.putString("title", "城市夜跑直播");
        bundle.putString("address", "http://127.0.0.1:" + server.port() + "/m/shows/11");
        bundle.putLong("time", time);
        return bundle;
    }

    private static View show(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static Bitmap decode(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // The QR code's text, or null while the file is not yet whole.
    private static String readQr(File file) throws Exception {
        Bitmap code = decode(file);
        if (code == null) {
            return null;
        }
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void posterShowsTheShowWithItsQrCodeAndIsSaved() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        for (File old : activity.getCacheDir().listFiles((dir, name) -> name.startsWith("qr_"))) {
            old.delete();
        }
        // 2023-11-15 12:00 UTC
        InvitationOneFragment one = InvitationOneFragment.newInstance(poster(1700049600L));
        View view = show(activity, one);
        assertEquals("晨读者", text(view, R.id.invitation_one_name));
        assertEquals("城市夜跑直播", text(view, R.id.invitation_one_title));
        assertEquals("@News 2023.11.15", text(view, R.id.invitation_one_time));

        String read = null;
        for (int i = 0; i < 250 && read == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            File[] qr = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("qr_"));
            read = qr.length == 0 ? null : readQr(qr[0]);
        }
        assertEquals("http://127.0.0.1:" + server.port() + "/m/shows/11", read);

        String path = one.getPicFilePath();
        assertNotNull(path);
        Bitmap saved = decode(new File(path));
        assertTrue(saved.getWidth() > 0 && saved.getHeight() > 0);
    }

    @Test
    public void posterFooterHasTheDateOnlyWithATime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View four = show(activity, InvitationFourFragment.newInstance(poster(0)));
        assertEquals("@News", text(four, R.id.invitation_four_time));
        assertEquals("晨读者", text(four, R.id.invitation_four_name));
        View five = show(activity, InvitationFiveFragment.newInstance(poster(1700049600L)));
        assertEquals("@News 2023.11.15", text(five, R.id.invitation_five_time));
        assertEquals("城市夜跑直播", text(five, R.id.invitation_five_title));
    }
}
