package com.ds.fragmentbackhandler;

/**
 * A fragment that handles the back press itself answers true.
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
