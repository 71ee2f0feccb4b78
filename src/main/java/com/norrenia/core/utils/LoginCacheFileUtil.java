/*
 * Reads the cached account object back from a named file and folder through FileUtil, using the
 * application context so callers need not pass one.
 */
package com.norrenia.core.utils;

import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.uploadfile.FileUtil;
import com.norrenia.modulecommon.usercenter.model.Account;

public class LoginCacheFileUtil {

    /**
     * The account that AppUserManager.saveAccount wrote, or null.
     */
    public static Account getAccountFromCache() {
        return FileUtil.readFileByAccountId(CoreApp.getAppInstance().getApplicationContext(),
                "account_info.txt", "baview_refactor_logindata", Account.class);
    }
}
