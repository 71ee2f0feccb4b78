package com.norrenia.core.common_components.theme;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.norrenia.core.CoreApp;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * The theme that was saved on the device (theme.json in the app's files), handed to the screens
 * that follow it.
 */
public class ThemeMgr {

    public interface ThemeChangedCallback {
        void onThemeChanged(@NonNull LocalThemeConfig config);
    }

    public static void checkWhetherUpdateTheme(ThemeChangedCallback callback) throws IOException {
        File file = new File(CoreApp.getAppInstance().getFilesDir(), "theme.json");
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                callback.onThemeChanged(new Gson().fromJson(reader, LocalThemeConfig.class));
            }
        }
    }
}
