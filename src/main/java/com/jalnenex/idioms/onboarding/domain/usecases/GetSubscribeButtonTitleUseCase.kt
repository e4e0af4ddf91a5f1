/*
 * Reads the subscribe button title from the string provider under a fixed key, returning it only
 * on a Success outcome.
 */
package com.jalnenex.idioms.onboarding.domain.usecases

import com.jalnenex.idioms.common.domain.usecase.UseCase
import javax.inject.Inject
import result.StringProvider

internal class GetSubscribeButtonTitleUseCase @Inject constructor(
    private val remoteConfig: StringProvider
) : UseCase<Unit, String>() {

    override suspend fun execute(params: Unit): String {
        val response = remoteConfig.getString("onboarding_subscribe_btn_title")
        return if (response is StringProvider.Outcome.Success) {
            response.value
        } else {
            // Any other outcome throws, so callers must handle the failure.
            throw IllegalStateException("")
        }
    }
}
