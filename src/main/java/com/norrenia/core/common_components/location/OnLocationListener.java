/*
 * Receives the answer to LocationManager.locate: either the SDK's fix or its failure type code.
 */
package com.norrenia.core.common_components.location;

import com.baidu.location.BDLocation;

public interface OnLocationListener {

    void onLocateSuccess(BDLocation location);

    void onLocateFail(int errorType);
}
