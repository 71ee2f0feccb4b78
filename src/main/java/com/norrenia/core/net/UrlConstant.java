/*
 * Registers one base URL per module with RxUrlManager, keyed by module name. The URL is the domain
 * followed by "/" and the key. All thirteen key constants are passed to addUrl by moduleUrlInit.
 */
package com.norrenia.core.net;

import com.ds.http.manage.RxUrlManager;

public interface UrlConstant {

    /**
     * Because this key is empty, it registers the domain followed by a bare trailing slash, such
     * as d/ for domain d.
     */
    String key_general = "";
    String key_cms = "cms";
    String key_live = "live";
    String key_community = "community";
    String key_interaction = "interaction";
    String key_shop = "shop";
    String key_paike = "paike";
    String key_market = "market";
    String key_ad = "ad";
    String key_clue = "clue";
    String key_coupon = "coupon";
    String key_eshop = "eshop";
    String key_dangzheng = "dangzheng";


    /**
     * Calling this again with another domain registers every key again with the new base URL.
     */
    static void moduleUrlInit(String domainUrl) {
        addUrl(domainUrl, key_general);
        addUrl(domainUrl, key_cms);
        addUrl(domainUrl, key_live);
        addUrl(domainUrl, key_community);
        addUrl(domainUrl, key_interaction);
        addUrl(domainUrl, key_shop);
        addUrl(domainUrl, key_paike);
        addUrl(domainUrl, key_market);
        addUrl(domainUrl, key_coupon);
        addUrl(domainUrl, key_ad);
        addUrl(domainUrl, key_clue);
        addUrl(domainUrl, key_eshop);
        addUrl(domainUrl, key_dangzheng);
    }

    static void addUrl(String domainUrl, String key) {
        // There is no slash handling, so a domain that already ends in "/" produces a double
        // slash, as in d//cms.
        RxUrlManager.getInstance().addUrl(key, domainUrl + "/" + key);
    }

}
