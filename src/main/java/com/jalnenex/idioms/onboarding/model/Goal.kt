package com.jalnenex.idioms.onboarding.model

/** The onboarding goal, as the goal list imports it. */
typealias Goal = model.Goal
