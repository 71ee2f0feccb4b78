package com.norrenia.procamera.entity;

/**
 * An answer of the comments' server, as CommentsApi reads it.
 */
public class CommentsSubEntry {
}
