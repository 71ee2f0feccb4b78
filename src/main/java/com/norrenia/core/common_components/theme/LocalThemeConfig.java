package com.norrenia.core.common_components.theme;

/**
 * A theme kept on the device: colours of 0 and empty URLs leave the built-in look.
 */
public class LocalThemeConfig {
    public int topTxtColor;
    public String topIconUrl;
    public int tabBgColor;
    public int tabSelectedTxtColor;
}
