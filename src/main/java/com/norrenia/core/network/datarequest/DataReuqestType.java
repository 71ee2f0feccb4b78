package com.norrenia.core.network.datarequest;

/**
 * The HTTP method of a DataRequest.
 */
public enum DataReuqestType {
    GET
}
