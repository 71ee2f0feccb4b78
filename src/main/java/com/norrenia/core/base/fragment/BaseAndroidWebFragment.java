/*
 * Builds a WebView with JavaScript enabled as the whole view and loads the URL from the arguments.
 */
package com.norrenia.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the web page whose address is the argument "BaseAndroidWebFragment_web_url".
 */
public class BaseAndroidWebFragment extends BaseFragment {
    public static final String KEY_WEB_URL = "BaseAndroidWebFragment_web_url";
    protected WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this view rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        // The URL is read at view creation, after onCreate, so subclasses can put KEY_WEB_URL
        // there, as the lottery and report fragments do.
        webView.loadUrl(getArguments().getString(KEY_WEB_URL));
        return webView;
    }
}
