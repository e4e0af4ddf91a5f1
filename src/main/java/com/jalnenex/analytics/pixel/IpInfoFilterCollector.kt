/*
 * Forwards every IpResponse except the empty value to the downstream collector, so waiting
 * consumers only see real lookup results.
 */
package com.jalnenex.analytics.pixel

import kotlinx.coroutines.flow.FlowCollector

class IpInfoFilterCollector(
    private val collector: FlowCollector<IpResponse>,
    private val flow: IpInfoFilterFlow,
) : FlowCollector<IpResponse> {

    override suspend fun emit(value: IpResponse) {
        // Empty values are dropped, not failed, so the collector keeps waiting for a later
        // emission.
        if (value != IpResponse.empty()) {
            collector.emit(value)
        }
    }
}
