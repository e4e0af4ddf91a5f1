package com.jalnenex.idioms.onboarding.model

/** The onboarding reason, as the reason list imports it. */
typealias Reason = model.Reason
