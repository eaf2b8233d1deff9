/*
 * Defines a contract for supplying a search type and a search name as strings.
 */
package com.dorvivex.saftjx.utils;

public interface CallBackValue {
    String sendSearchType();
    String sendSearchName();

}
