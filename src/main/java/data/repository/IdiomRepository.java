package data.repository;

import com.jalnenex.idioms.games_common.domain.entity.BlockBreakerIdiomItem;

/**
 * All ContentRepository operations, with BlockBreakerIdiomItem as the item type.
 */
public interface IdiomRepository extends ContentRepository<BlockBreakerIdiomItem> {
}
