/*
 * Initialises the ads manager, passing Dispatchers.Main to the base use case as its coroutine
 * dispatcher.
 */
package com.jalnenex.idioms.domain.usecases

import com.jalnenex.idioms.common.domain.usecase.UseCase
import ads.AdsManager
import kotlinx.coroutines.Dispatchers

class InitAdsManagerUseCase(
    private val adsManager: AdsManager
) : UseCase<Unit, Unit>(coroutineDispatcher = Dispatchers.Main) {

    override suspend fun execute(params: Unit) {
        adsManager.init()
    }
}
