package com.ds.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norrenia.home.R;
import com.norrenia.home.ui.activity.MainTabActivity;
import com.norrenia.home.ui.activity.splash.SplashActivity;
import com.norrenia.home.ui.activity.splash.WelcomeAct;
import com.norrenia.home.widget.NoticeDialog;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulehub.ModuleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.functions.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private ActivityController<SplashActivity> splash;

    private ActivityController<SplashActivity> splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private void click(int id) {
        Fragment dialog = splash.get().getSupportFragmentManager().findFragmentByTag("");
        dialog.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean buglyStarted() {
        return !ShadowLog.getLogsForTag("Bugly").isEmpty();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsNoticeAndAgreeOpensMainTabAndStartsBugly() {
        assertTrue(NoticeDialog.getInstance().isFirst());
        assertFalse(buglyStarted());
        splash = splash();
        click(R.id.notice_yes);
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertFalse(NoticeDialog.getInstance().isFirst());
        assertTrue(buglyStarted());
    }

    @Test
    public void secondStartSkipsTheNotice() {
        splash = splash();
        click(R.id.notice_yes);
        nextStarted();
        splash = splash();
        assertNull(splash.get().getSupportFragmentManager().findFragmentByTag(""));
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void declineFinishesAndEndsTheProcess() {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            splash = splash();
            click(R.id.notice_no);
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(splash.get().isFinishing());
        assertNull(nextStarted());
        assertTrue(NoticeDialog.getInstance().isFirst());
    }

    @Test
    public void cachedAdOpensWelcomeAndFailedLookupOpensMainTab() {
        ModuleContext.getInstance().registerService(IAdService.class, new TestAdService((onAd, onError) -> onAd.accept(new AdsEntry())));
        splash = splash();
        click(R.id.notice_yes);
        assertEquals(WelcomeAct.class.getName(), nextStarted().getComponent().getClassName());

        ModuleContext.getInstance().registerService(IAdService.class, new TestAdService((onAd, onError) -> onError.accept(new RuntimeException("no network"))));
        splash = splash();
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void everyRegisteredModuleIsLoadedAndOffersItsServices() {
        assertNotNull(ModuleContext.getInstance().getServiceInstanceByType(IAdService.class));
        assertNotNull(RouteCenter.loginRouter());
        assertNotNull(RouteCenter.messageCenterRouter());
        assertNotNull(RouteCenter.reportRouter());
        assertNotNull(RouteCenter.cmsRouter());
        assertNotNull(RouteCenter.liveShopRouter());
    }

    interface AdAnswer {
        void answer(Consumer<AdsEntry> onAd, Consumer<Throwable> onError) throws Exception;
    }

    static class TestAdService implements IAdService {
        private final AdAnswer answer;

        TestAdService(AdAnswer answer) {
            this.answer = answer;
        }

        @Override
        public void init(android.content.Context context) {
        }

        @Override
        public void getHomeAdCache(android.content.Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError) {
            try {
                answer.answer(onAd, onError);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void requestHomeAd(android.content.Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError) {
        }

        @Override
        public void onAdClick(long id, long adId, int style) {
        }
    }
}
