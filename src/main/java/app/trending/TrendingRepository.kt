package app.trending

import app.repository.dao
import app.cache.entity.RecommendMusic
import app.livedata.BaseRepository
import app.youtube.search.SearchResults
import app.youtube.trending.TrendingClient
import com.dradatro.player.modules.appdatabase.AppDatabase
import kotlin.math.abs

/**
 * Returns the top trending list. A cached list is reused while it is younger than 30 minutes.
 */
class TrendingRepository(private val appDatabase: AppDatabase, private val trendingExtractor: TrendingClient) :
	BaseRepository(appDatabase) {

	suspend fun getTrendingList(): SearchResults {

		val dbCache = appDatabase.dao.getRecommendMusic("TOPCHART")?.takeIf { it.searchItems.isNotEmpty() }
		val dbSearch = dbCache?.let {
			val diffMili = System.currentTimeMillis() - it.createAt
			if (abs(diffMili) < 30 * 60 * 1000) it else null
		}?.searchItems

		if (dbSearch != null) return dbSearch

		val searchResults = trendingExtractor.loadTrendingVideos().takeIf { it.isNotEmpty() }
			?.also {
				if (it.isNotEmpty())
					appDatabase.dao.insertRecommendMusic(RecommendMusic("TOPCHART", it, System.currentTimeMillis()))
			}
		return searchResults ?: dbCache?.searchItems ?: SearchResults()// nothing loaded: fall back to the older cache
	}


}
