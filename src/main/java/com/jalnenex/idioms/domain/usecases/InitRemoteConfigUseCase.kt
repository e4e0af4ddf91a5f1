/*
 * Loads the remote string provider on the main dispatcher, whatever context execute is called
 * from.
 */
package com.jalnenex.idioms.domain.usecases

import com.jalnenex.idioms.common.domain.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.StringProvider

class InitRemoteConfigUseCase(
    private val remoteConfig: StringProvider
) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {
        withContext(Dispatchers.Main){
            // execute suspends until load returns.
            remoteConfig.load()
        }
    }
}
