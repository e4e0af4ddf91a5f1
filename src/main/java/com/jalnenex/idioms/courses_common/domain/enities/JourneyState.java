package com.jalnenex.idioms.courses_common.domain.enities;

/**
 * Represents the state of a journey.
 */
public enum JourneyState { NONE, PASSED, LOCKED }
