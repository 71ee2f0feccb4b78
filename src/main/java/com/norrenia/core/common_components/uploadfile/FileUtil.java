package com.norrenia.core.common_components.uploadfile;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Keeps an object as a JSON file in a folder of the app's files.
 */
public class FileUtil {

    public static boolean saveFileByAccountId(Context context, String fileName, String dirName, Object data) {
        File dir = new File(context.getFilesDir(), dirName);
        dir.mkdirs();
        try (Writer writer = new FileWriter(new File(dir, fileName))) {
            new Gson().toJson(data, writer);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The object in the file, or null when there is none or it cannot be read.
     */
    public static <T> T readFileByAccountId(Context context, String fileName, String dirName, Class<T> type) {
        File file = new File(new File(context.getFilesDir(), dirName), fileName);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static boolean delFileByAccontId(Context context, String fileName, String dirName) {
        return new File(new File(context.getFilesDir(), dirName), fileName).delete();
    }
}
