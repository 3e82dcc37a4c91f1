/*
 * Names the kinds of network component, used as qualifier values such as APISERVICE.
 */
package kr.co.branetor.data;

public enum TypeEnum {
    URL,
    SERVER,
    GSON,
    OKHTTP,
    RETROFIT,
    APISERVICE,
    APIREPOSITORY,
    INTERCEPTOR
}
