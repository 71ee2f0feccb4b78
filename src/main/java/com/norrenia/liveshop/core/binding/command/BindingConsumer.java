package com.norrenia.liveshop.core.binding.command;

/**
 * A command with one parameter.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
