package com.norrenia.modulecommon;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A service that a module offers to the others; init is called when it is registered.
 */
public interface BaseService extends IProvider {
}
