/*
 * Reads and writes cached values as UTF-8 JSON through one Gson instance that both directions
 * share.
 */
package com.ds.cache.converter;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Stores cached values as JSON.
 */
public class GsonDiskConverter implements IDiskConverter {
    private final Gson gson = new Gson();

    @Override
    public <T> T load(InputStream source, Type type) {
        // Only an IOException turns into null; Gson's parse errors are unchecked and pass to the
        // caller. Closing the reader also closes the stream.
        try (Reader reader = new InputStreamReader(source, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean writer(OutputStream sink, Object data) {
        // The writer flushes on close, so the JSON reaches the sink before true is returned.
        try (Writer writer = new OutputStreamWriter(sink, StandardCharsets.UTF_8)) {
            gson.toJson(data, writer);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
