package data.repository

import com.jalnenex.idioms.games_common.domain.entity.BlockBreakerIdiomItem

/**
 * Block breaker (match) game: all ContentRepository operations, with BlockBreakerIdiomItem as the
 * item type.
 */
interface IdiomRepository : ContentRepository<BlockBreakerIdiomItem>
