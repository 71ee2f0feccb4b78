/*
 * A singleton that is configured with chained setters and then build(), which creates the version
 * directory, so load and save come after build. Each key maps to a file named by the 32-digit hex
 * MD5 of the key. load treats a missing or expired file as a miss, and save writes through the
 * converter and then trims the directory from the oldest file on. Both are synchronized, so reads,
 * writes and trims never overlap.
 */
package com.ds.cache;

import com.ds.cache.converter.IDiskConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The disk cache of server answers: one file a key under the directory of the cache version.
 * Entries older than the cache time (-1: never) are not served, and the oldest files go once
 * the cache is past its size.
 */
public class RxCacheProvider {
    private static final RxCacheProvider instance = new RxCacheProvider();
    private File cacheDirectory;
    private IDiskConverter diskConverter;
    private long cacheMaxSize;
    private int cacheVersion;
    /**
     * In milliseconds, compared with now minus the file's last-modified time; -1 turns expiry off.
     * For example, with 60000, a file written 61 s ago is refused.
     */
    private long cacheTime;
    private File versionDirectory;

    public static RxCacheProvider getInstance() {
        return instance;
    }

    public RxCacheProvider setCacheDirectory(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
        return this;
    }

    public RxCacheProvider setCacheDiskConverter(IDiskConverter diskConverter) {
        this.diskConverter = diskConverter;
        return this;
    }

    public RxCacheProvider setCacheMaxSize(long cacheMaxSize) {
        this.cacheMaxSize = cacheMaxSize;
        return this;
    }

    public RxCacheProvider setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    public RxCacheProvider setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public RxCacheProvider build() {
        // A new version gives a new subdirectory, so entries of other versions are neither read
        // nor trimmed here.
        versionDirectory = new File(cacheDirectory, String.valueOf(cacheVersion));
        versionDirectory.mkdirs();
        return this;
    }

    public synchronized <T> T load(String key, Type type) {
        File file = fileOf(key);
        // An expired file is only refused, not deleted; it stays until trim or a new save of the
        // key.
        if (!file.exists() || (cacheTime != -1 && System.currentTimeMillis() - file.lastModified() > cacheTime)) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return diskConverter.load(in, type);
        } catch (IOException e) {
            // A read failure counts as a miss, the same as a null from the converter.
            return null;
        }
    }

    public synchronized boolean save(String key, Object value) {
        boolean saved;
        // FileOutputStream truncates an existing file, so saving a key replaces its entry and
        // refreshes its time, which resets its expiry and makes it the newest file for trim.
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            saved = diskConverter.writer(out, value);
        } catch (IOException e) {
            saved = false;
        }
        // Trimming runs even when the write failed.
        trim();
        return saved;
    }

    private void trim() {
        File[] files = versionDirectory.listFiles();
        // Oldest first, so the least recently written entries are deleted first.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // For example, with a max of 10 MB and files of 4, 4 and 4 MB, the total of 12 MB drops to
        // 8 MB after the oldest file is deleted, and the loop stops; a file that alone exceeds the
        // max is deleted too.
        for (int i = 0; size > cacheMaxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number non-negative, and %032x pads with leading zeros, so every
            // name has 32 hex characters.
            return new File(versionDirectory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
