package com.ds.floatview;

/**
 * Where a floating view lives: in the app's activity, or over other apps as well.
 */
public enum Floating {
    IN, OUT
}
