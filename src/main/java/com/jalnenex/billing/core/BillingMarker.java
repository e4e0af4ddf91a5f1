/*
 * Declares an empty marker type with no methods for billing code.
 */
package com.jalnenex.billing.core;

public interface BillingMarker {}
