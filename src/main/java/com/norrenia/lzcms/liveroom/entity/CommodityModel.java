package com.norrenia.lzcms.liveroom.entity;

/**
 * An answer of the live room's server, as LiveApi reads it.
 */
public class CommodityModel {
}
