/*
 * Holds the server root address in a public, reassignable static field.
 */
package com.dorvivex.saftjx.rxhttp;

public class Url {
    public static String baseUrl = "https://server.example/";

}
