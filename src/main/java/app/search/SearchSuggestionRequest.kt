/*
 * Fetches search completions for the query from the suggestion endpoint, scoped to the view
 * model's region, and posts them to the view model's suggestions as online suggestion items. The
 * network call, unwrapping and parsing all sit in one try block, so a failure only cuts the list
 * short and a success result is still posted.
 */
package app.search

import app.ads.AdConfig
import app.music.AppConfig
import app.resource.ResourceData
import app.suggest.item.SuggestionItem
import com.dradatro.player.uimodule.uisuggestion.SearchViewModel
import org.json.JSONArray
import org.jsoup.Jsoup
import java.net.URLEncoder

internal class SearchSuggestionRequest(
    private val model: SearchViewModel,
    private val query: String
) {
    fun run() {
        val regionConfig = model.dataSource.value
        val suggestions = ArrayList<String>()
        // When this flag is off, no request is made and an empty success list is posted.
        if (AdConfig.INSTANCE.activeOnline) {
            try {
                val url = AppConfig.suggestBaseUrl + "/complete/search?" +
                        "client=youtube&jsonp=JP&ds=yt&gl=" + URLEncoder.encode(regionConfig.region, "UTF-8") +
                        "&q=" + URLEncoder.encode(query, "UTF-8")

                var res: String = Jsoup.connect(url).execute().body().toString()
                // Strip the JSONP wrapper "JP(" ... ")"
                res = res.substring(3, res.length - 1)

                // After unwrapping, element 1 is an array of entries, each itself an array whose
                // first element is the suggestion text; null or empty texts are skipped.
                val ss = JSONArray(res).getJSONArray(1)
                val ssLen = ss.length()
                for (i in 0 until ssLen) {
                    val sss = ss.optJSONArray(i).optString(0)
                    if (sss != null)
                        if (sss.isNotEmpty())
                            suggestions.add(sss)
                }
            } catch (e: Exception) {
                // Any failure here keeps the suggestions gathered so far, and execution continues
                // to the post below.
                e.message
            }
        }
        val list = suggestions.map { SuggestionItem(SuggestionItem.SuggestionType.ONLINE, it) }
        model.suggestions.postValue(ResourceData.success(list))
    }
}
