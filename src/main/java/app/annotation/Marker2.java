/*
 * Empty annotation type with no elements, so it keeps Java's default class-file retention.
 */
package app.annotation;

public @interface Marker2 {
}
