/*
 * The three HTTP verbs a request can use: GET, POST and DELETE.
 */
package app.config;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
