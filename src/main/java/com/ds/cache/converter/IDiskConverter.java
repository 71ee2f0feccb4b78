package com.ds.cache.converter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Turns cached values into bytes on disk and back.
 */
public interface IDiskConverter {

    <T> T load(InputStream source, Type type);

    boolean writer(OutputStream sink, Object data);
}
