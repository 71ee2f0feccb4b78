/*
 * Checks that AppUserManager signs a user in from a stored account and out again, with the side
 * effects on the analytics user id and the login router token. fresh stores an account when given
 * one, then drops the singleton so the next getInstance builds a manager from what was stored.
 */
package com.norrenia.core.global_config.user_config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ds.analysis.entity.CommonProperties;
import com.google.gson.Gson;
import com.norrenia.login.ui.LoginActivity;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.model.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppUserManagerTest {

    private static AppUserManager fresh(String accountJson) {
        if (accountJson != null) {
            AppUserManager.saveAccount(new Gson().fromJson(accountJson, Account.class));
        }
        // Clearing mInstance forces a new manager, so the test sees persisted state rather than
        // what the old instance held.
        ReflectionHelpers.setStaticField(AppUserManager.class, "mInstance", null);
        return AppUserManager.getInstance();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void savedAccountSignsInAndClearingSignsOut() {
        // Starting from an empty id means the "42" checked below can only come from loading the
        // account.
        CommonProperties.getInstance().setUserId("");
        // The nickname is empty, yet getUserNickName returns "ann", the username.
        AppUserManager manager = fresh("{\"token\":\"tk\",\"sessionId\":\"s1\",\"loginInfo\":{},"
                + "\"user\":{\"id\":42,\"username\":\"ann\",\"nickname\":\"\",\"avatar_url\":\"http://a/1.png\"}}");
        assertTrue(manager.isLogin());
        assertEquals(42, manager.getLoginUserId());
        assertEquals("ann", manager.getUserNickName());
        assertEquals("http://a/1.png", manager.getAvatarUrl());
        assertEquals("tk", manager.getCurrentToken());
        assertEquals("s1", manager.getSession());
        assertEquals("42", CommonProperties.getInstance().getUserId());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(manager.checkLogin(activity));
        assertNull(nextStarted());
        assertEquals("tk", RouteCenter.loginRouter().getTokenSync());

        // Once both are cleared, the user id and router token become empty and checkLogin starts
        // LoginActivity instead of passing.
        manager.setCurrentAccount(null);
        manager.clearAccountFromCache();
        assertEquals("", CommonProperties.getInstance().getUserId());
        assertFalse(manager.isLogin());
        assertEquals("", RouteCenter.loginRouter().getTokenSync());
        assertFalse(manager.checkLogin(activity));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A rebuilt manager with nothing saved is signed out, so the account did not survive in
        // storage.
        assertFalse(fresh(null).isLogin());
    }
}
