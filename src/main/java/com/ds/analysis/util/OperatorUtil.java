/*
 * Reads the SIM's operator code from TelephonyManager and maps the listed codes to the small
 * numbers described below.
 */
package com.ds.analysis.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Operator of the SIM from its MCC+MNC: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other.
 */
public class OperatorUtil {
    public static int getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (manager.getSimOperator()) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            // Any code not listed here, including an empty one, gives 0, the same answer as an
            // unknown operator.
            default:
                return 0;
        }
    }
}
