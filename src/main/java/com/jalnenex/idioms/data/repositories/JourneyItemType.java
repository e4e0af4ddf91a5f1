/*
 * Enumerates two item kinds, COURSE and JOURNEY, carrying no other data.
 */
package com.jalnenex.idioms.data.repositories;

public enum JourneyItemType {
    COURSE,
    JOURNEY
}
