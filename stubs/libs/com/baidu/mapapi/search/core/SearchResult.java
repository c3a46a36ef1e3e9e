/*
 * Stand-in for the Baidu Map search SDK (an outside service; not served by any registry): the
 * error state every search result carries.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    /**
     * Baidu's ERRORNO has more values, such as NETWORK_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
