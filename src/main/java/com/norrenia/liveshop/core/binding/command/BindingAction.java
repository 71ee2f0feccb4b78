package com.norrenia.liveshop.core.binding.command;

/**
 * A command without a parameter.
 */
public interface BindingAction {
    void call();
}
