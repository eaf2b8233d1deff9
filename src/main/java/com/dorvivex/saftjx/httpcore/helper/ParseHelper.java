/*
 * Turns a JSON string into a value of type T and may throw on input that cannot be parsed.
 */
package com.dorvivex.saftjx.httpcore.helper;

public interface ParseHelper<T> {

    T parse(String json) throws Exception;
}
