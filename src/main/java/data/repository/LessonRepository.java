package data.repository;

import com.jalnenex.idioms.games_common.domain.entity.CommonGameIdiomItem;

/**
 * All ContentRepository operations, with CommonGameIdiomItem as the item type.
 */
public interface LessonRepository extends ContentRepository<CommonGameIdiomItem> {
}
