// Stand-in for the Baidu map SDK (a device service, not served): the coordinate types.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
