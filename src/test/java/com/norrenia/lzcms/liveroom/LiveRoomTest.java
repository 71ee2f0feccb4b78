/*
 * Robolectric tests that drive the live-show search screen and a live room's invitation posters
 * against a local HTTP server. The server is started once per class on a free port, and its
 * address goes into the "server_domain" system property before any activity is built. Both tests
 * poll with await, which runs queued main-looper work and sleeps until a condition holds. room()
 * uses await to wait for the room title, so each test ends by confirming that the room opened with
 * its data loaded. The poster test also decodes the QR code written to the cache directory and
 * fetches the page it points to.
 */
package com.norrenia.lzcms.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.liveshop.ui.activity.LiveShopRoomActivity;
import com.norrenia.modulecommon.RouteCenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Shared by both tests; startServer creates it and stopServer stops it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and server.port() reports it; the expected URLs
        // later in the tests are built from that port.
        server = StandInServer.start(0);
        // Set in @BeforeClass, so the property is in place before any screen makes a request.
        System.setProperty("server_domain", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Tries up to 250 rounds with a 20 ms sleep each, about five seconds in all. Each round idles
     * the main looper so that posted callbacks and view updates run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that became true only in the last round
        // still passes. If it never held, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    /** The live shows the search screen lists beside the contents. */
    private static ListView shows(Activity search) {
        // Returns null while the frame has no child yet; the first await in the search test checks
        // for this before it counts rows.
        ViewGroup frame = search.findViewById(R.id.search_shows);
        return frame.getChildCount() == 0 ? null : (ListView) frame.getChildAt(0);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, and visible() attaches the window, so clicks and
        // layout behave as they would on screen.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Returns only once the title shows "新品首发直播", which means the room's data came back from the
     * server.
     */
    private static LiveShopRoomActivity room(Intent intent) throws InterruptedException {
        LiveShopRoomActivity room = open(LiveShopRoomActivity.class, intent);
        await(() -> "新品首发直播".equals(text(room, R.id.live_title)));
        return room;
    }

    @Test
    public void searchScreenListsRecommendedThenFoundShowsAndARowOpensItsRoom() throws Exception {
        // With an empty string the router returns the search fragment. Its class name and
        // arguments are passed as extras so that DefaultFragmentActivity hosts it.
        Fragment fragment = RouteCenter.cmsRouter().getSearchListFragment("");
        Activity search = open(DefaultFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefaultFragmentActivity.class)
                .putExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME, fragment.getClass().getName())
                .putExtra(DefaultFragmentActivity.KEY_ARGS, fragment.getArguments()));
        // the shows not ended
        await(() -> shows(search) != null && shows(search).getCount() == 3);
        ((EditText) search.findViewById(R.id.search_edit)).setText("新品");
        // The search narrows the three listed shows to the single one whose title contains "新品".
        search.findViewById(R.id.search_button).performClick();
        await(() -> shows(search).getCount() == 1);

        ListView found = shows(search);
        // Builds row 0 straight from the adapter with no recycled view, so its fields can be read
        // without any layout or scrolling.
        View live = found.getAdapter().getView(0, null, found);
        CharSequence title = ((TextView) live.findViewById(R.id.search_live_title)).getText();
        assertEquals("新品首发直播", title.toString());
        Spanned marked = (Spanned) title;
        // The first foreground-colour span marks the search term, and its start and end must
        // enclose exactly "新品".
        ForegroundColorSpan mark = marked.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("新品", title.subSequence(marked.getSpanStart(mark), marked.getSpanEnd(mark)).toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.item_live_type_look).getVisibility());
        // The row click starts the room activity. room() opens that intent and fails unless the
        // title appears.
        found.performItemClick(live, 0, 0);
        room(shadowOf(search).getNextStartedActivity());
    }

    private static Bitmap decode(File file) throws Exception {
        // BitmapFactory returns null for bytes it cannot decode, such as a file that is still
        // being written.
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // The QR code's text, or null while the file is not yet whole.
    private static String readQr(File file) throws Exception {
        Bitmap code = decode(file);
        if (code == null) {
            return null;
        }
        // One ARGB int per pixel, row by row, which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            // No QR code found in the image yet, so the caller keeps polling.
            return null;
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void roomInvitationOffersThreePostersOfTheShowAndSavesTheShownOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Deletes "qr_" files left in the cache by an earlier run, so the poll below can only find
        // the code this test creates.
        for (File old : app.getCacheDir().listFiles((dir, name) -> name.startsWith("qr_"))) {
            old.delete();
        }
        LiveShopRoomActivity room = room(new Intent(app, LiveShopRoomActivity.class).putExtra(LiveShopRoomActivity.KEY_SHOW_ID, 1L));
        // This click opens the booster dialog. Its btnGoBooster button starts the posters screen,
        // which is then opened from the room's next started intent.
        room.findViewById(R.id.live_booster).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoBooster).performClick();
        Activity posters = open(DefaultFragmentActivity.class, shadowOf(room).getNextStartedActivity());

        String read = null;
        // Uses the same 250 × 20 ms budget as await, but keeps the decoded text. readQr returns
        // null until the file exists, is complete and decodes.
        for (int i = 0; i < 250 && read == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            File[] qr = app.getCacheDir().listFiles((dir, name) -> name.startsWith("qr_"));
            read = qr.length == 0 ? null : readQr(qr[0]);
        }
        // The code must point at the show's mobile page on the local server, and fetching that
        // page must return the show title as an <h1>.
        assertEquals("http://127.0.0.1:" + server.port() + "/m/shows/1", read);
        try (InputStream page = new URL(read).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>新品首发直播</h1>"));
        }

        ((ViewPager) posters.findViewById(R.id.invitation_pager)).setCurrentItem(2, false);
        // Idling lets the pager finish its switch to the third poster (index 2) before that
        // poster's fields are read.
        ShadowLooper.idleMainLooper();
        assertEquals("新品首发直播", text(posters, R.id.invitation_five_title));
        // the show's date follows the app's name
        assertNotEquals("@News", text(posters, R.id.invitation_five_time));
        // The top-bar right text saves the poster on screen. The toast text is the saved path
        // after the "已保存到 " prefix, and the file there must decode to a bitmap with non-zero size.
        posters.findViewById(R.id.top_bar_right_text).performClick();
        String toast = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(toast, toast.startsWith("已保存到 "));
        Bitmap saved = decode(new File(toast.substring("已保存到 ".length())));
        assertTrue(saved.getWidth() > 0 && saved.getHeight() > 0);
    }
}
