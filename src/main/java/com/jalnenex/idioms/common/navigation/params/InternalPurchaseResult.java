/*
 * Fixed set of three result values: PURCHASED, ADS and CLOSE, carrying no data.
 */
package com.jalnenex.idioms.common.navigation.params;

public enum InternalPurchaseResult {
    PURCHASED,
    ADS,
    CLOSE
}
