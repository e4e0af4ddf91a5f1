package com.jalnenex.idioms.onboarding.domain

import com.jalnenex.idioms.R
import com.jalnenex.idioms.onboarding.model.Goal
import com.jalnenex.idioms.onboarding.model.Reason
import javax.inject.Inject

/**
 * The onboarding's reasons and daily goals: a fixed list shipped with the app. Each call returns
 * new instances, so selections made on one list never leak into the next.
 */
class ReasonGoalsRepository @Inject constructor() {

    suspend fun getReasons(): List<Reason> = listOf(
        Reason(1, "travel", R.drawable.ic_reason_travel, R.string.ob_reason_travel),
        Reason(2, "work", R.drawable.ic_reason_work, R.string.ob_reason_work),
        Reason(3, "study", R.drawable.ic_reason_study, R.string.ob_reason_study),
        Reason(4, "movies_books", R.drawable.ic_reason_movies, R.string.ob_reason_movies),
        Reason(5, "communication", R.drawable.ic_reason_communication, R.string.ob_reason_communication),
    )

    suspend fun getGoals(): List<Goal> = listOf(
        Goal(1, "casual", R.string.ob_goal_casual, 3),
        Goal(2, "regular", R.string.ob_goal_regular, 5),
        Goal(3, "serious", R.string.ob_goal_serious, 10),
        Goal(4, "intense", R.string.ob_goal_intense, 15),
    )
}
