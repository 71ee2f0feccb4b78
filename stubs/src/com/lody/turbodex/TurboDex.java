// Stand-in for TurboDex (a native dex loader, not served): on the JVM there is no dex to load.
package com.lody.turbodex;

public class TurboDex {

    public static boolean enableTurboDex() {
        return false;
    }
}
