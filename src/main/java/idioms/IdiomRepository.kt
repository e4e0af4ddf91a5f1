/*
 * Loads each game's idiom list from a bundled JSON asset and lists the available game types. Each
 * loader reads one fixed asset path through readAsset and decodes the text with a Json instance
 * set up by JsonConfigurer.DEFAULT, which skips unknown keys. Any exception from reading or
 * decoding is logged through Timber and becomes an empty list, so a caller can't tell a broken or
 * missing asset from an empty one. The loaders share no state and can be called in any order.
 */
package idioms

import android.content.Context
import com.torbeno.idioms.games_data.data.entity.BlockBreakerIdiomPojo
import com.torbeno.idioms.games_data.data.entity.CommonGameIdiomPojo
import com.torbeno.idioms.games_data.data.entity.GemIdiomPojo
import games.GameType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import assets.AssetLoader
import timber.log.Timber

class IdiomRepository(
    private val context: Context,
) : AssetLoader(context) {

    /**
     * Returns every enum entry in declaration order: MATCH, GEM, MILLIONAIRE, PUZZLE.
     */
    fun getGameTypes(): List<GameType> =
        GameType.values().asList()

    fun loadGemIdioms(): List<GemIdiomPojo> {
        // Each call builds a new Json instance from the shared configuration.
        val converter = Json(builderAction = JsonConfigurer.DEFAULT)
        return try {
            val data = readAsset("gem/gem_idioms.json")
            converter.decodeFromString<List<GemIdiomPojo>>(data)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    fun loadBlockBreakerIdioms(): List<BlockBreakerIdiomPojo> {
        val converter = Json(builderAction = JsonConfigurer.DEFAULT)
        return try {
            val data = readAsset("block/idioms.json")
            converter.decodeFromString<List<BlockBreakerIdiomPojo>>(data)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    fun loadPuzzleIdioms(): List<CommonGameIdiomPojo> {
        val converter = Json(builderAction = JsonConfigurer.DEFAULT)
        return try {
            val data = readAsset("puzzle/puzzle_idioms.json")
            converter.decodeFromString<List<CommonGameIdiomPojo>>(data)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    /**
     * Uses the same item type as loadPuzzleIdioms, but reads a different asset.
     */
    fun loadQuizIdioms(): List<CommonGameIdiomPojo> {
        val converter = Json(builderAction = JsonConfigurer.DEFAULT)
        return try {
            val data = readAsset("quiz/quiz_idioms.json")
            converter.decodeFromString<List<CommonGameIdiomPojo>>(data)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }
}
