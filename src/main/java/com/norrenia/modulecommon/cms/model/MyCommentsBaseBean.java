package com.norrenia.modulecommon.cms.model;

/**
 * One page of the signed-in user's comments, as CommentsApi reads it.
 */
public class MyCommentsBaseBean {
}
