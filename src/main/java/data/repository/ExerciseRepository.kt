package data.repository

import com.jalnenex.idioms.games_common.domain.entity.HiddenGemIdiomItem

/**
 * Hidden gem game: ContentRepository with HiddenGemIdiomItem; save takes hints in place of
 * mistakes.
 */
interface ExerciseRepository : ContentRepository<HiddenGemIdiomItem>
