/*
 * The four HTTP verbs a request can be issued with.
 */
package com.dorvivex.saftjx.httpcore.retrofit;

public enum Method {
    GET, POST, DELETE, PUT
}
