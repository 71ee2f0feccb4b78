package com.norrenia.modulecommon.liveshop.model;

public class LiveInfoDetailBean {
}
