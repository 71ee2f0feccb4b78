package com.norrenia.modulecommon.cms.model;

public class ContentCmsInfoEntry {
}
