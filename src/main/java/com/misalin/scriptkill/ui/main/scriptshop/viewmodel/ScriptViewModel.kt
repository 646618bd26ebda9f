/*
 * Loads script-shop screens' data (script and shop details, script and game lists, comments,
 * search results, shop lists, city areas and topics) and publishes each result through its own
 * MutableLiveData for the UI to observe. Each request method hands its work to BaseViewModel's
 * launch. Inside, it builds a ScriptApi from HttpClient.retrofit, passes the response to
 * requireApiSuccess and writes non-null data to its LiveData. Comments come from MomentRepository
 * instead. scriptSearch is the one method whose result depends on earlier calls, because pages
 * after the first are merged into the list already held.
 */
package com.misalin.scriptkill.ui.main.scriptshop.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.view.model.CityAreaSubway
import com.misalin.base.view.model.TopicList
import com.misalin.scriptkill.base.model.Comment
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.ScriptApi
import com.misalin.scriptkill.ui.main.scriptshop.model.Script
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptGameList
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptInfo
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptList
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptShopList
import com.misalin.scriptkill.ui.main.scriptshop.model.ShopInfo
import com.misalin.scriptkill.ui.mine.moment.repository.MomentRepository
import com.misalin.scriptkill.util.requireApiSuccess

class ScriptViewModel : BaseViewModel() {

    /**
     * The repository is created lazily, so it exists only once commentListOne first runs.
     */
    private val momentRepo by lazy { MomentRepository() }


    val scriptInfoLiveData = MutableLiveData<ScriptInfo>()
    fun getScriptInfo(script_id: String) {
        launch {
            val api = HttpClient.retrofit.create(ScriptApi::class.java)
            val result = api.getScriptInfo(script_id)
            // result.data is read only after requireApiSuccess(result) has returned.
            requireApiSuccess(result)
            val data = result.data
            // When data is null the LiveData keeps its previous value and observers are not
            // notified again.
            data?.let {
                scriptInfoLiveData.value = it
            }
        }
    }

    val shopInfoLiveData = MutableLiveData<ShopInfo>()
    fun getShopInfo(shop_id: String) {
        launch {
            val api = HttpClient.retrofit.create(ScriptApi::class.java)
            val result = api.getShopInfo(shop_id)
            requireApiSuccess(result)
            val data = result.data
            data?.let {
                shopInfoLiveData.value = it
            }
        }
    }

    /**
     * This holder is kept apart from scriptGameListLiveData although both carry ScriptGameList, so
     * shop and script game lists never overwrite each other.
     */
    val shopGameListLiveData = MutableLiveData<ScriptGameList>()
    val shopScriptListLiveData = MutableLiveData<ScriptList>()
    fun getShopScriptList(page: Int, shop_id: String) {
        launch {
            val api = HttpClient.retrofit.create(ScriptApi::class.java)
            val result = api.getShopScriptList(page, shop_id)
            requireApiSuccess(result)
            val data = result.data
            data?.let {
                shopScriptListLiveData.value = it
            }
        }
    }

    /**
     * Unlike scriptSearch, every page here replaces the previous value rather than being appended.
     */
    fun getShopGameList(page: Int = 1, shop_id: String) {
        launch {
            val api = HttpClient.retrofit.create(ScriptApi::class.java)
            val result = api.getShopGameList(page, shop_id)
            requireApiSuccess(result)
            val data = result.data
            data?.let {
                shopGameListLiveData.value = it
            }
        }
    }

    val commentListLiveData = MutableLiveData<DataPageWrapper<Comment>>()
    fun commentListOne(post_id: String, page: Int) {
        launch {
            // The inner launch carries the actual request with showLoading true and loadingDialog
            // false, and the repository result is assigned directly, null included.
            launch(request = {
                commentListLiveData.value = momentRepo.momentListOne(post_id, page)
            }, showLoading = true, loadingDialog = false)
        }
    }

    val scriptGameListLiveData = MutableLiveData<ScriptGameList>()
    fun getScriptGameList(page: Int = 1, script_id: String) {
        launch {
            val api = HttpClient.retrofit.create(ScriptApi::class.java)
            val result = api.getScriptGameList(page, script_id)
            requireApiSuccess(result)
            val data = result.data
            data?.let {
                scriptGameListLiveData.value = it
            }
        }
    }

    val scriptListLiveData = MutableLiveData<ScriptList>()
    fun scriptSearch(page: Int = 1, keywords: String = "", topic_id: String = "0", num: Int = 0) {
        // runCatching covers only what is thrown while launch itself is being called; such errors
        // go to errorLiveData.
        runCatching {
            launch(request = {
                val api = HttpClient.retrofit.create(ScriptApi::class.java)
                val result = api.scriptSearch(page, keywords, topic_id, num)
                requireApiSuccess(result)
                val data = result.data
                data?.let {
                    // A page-1 request replaces the whole value, which restarts the accumulated
                    // list for a new search.
                    if (page == 1) {
                        scriptListLiveData.value = data
                    } else {
                        // later pages are appended to the list already loaded
                        var list = scriptListLiveData.value?.list ?: ArrayList<Script>()

                        // The current list is cast and extended in place. For example, if page 1
                        // held 10 scripts and page 2 returns 10, the list now holds 20. A null
                        // list on the new page adds nothing.
                        it.list?.let { data ->
                            (list as ArrayList<Script>).addAll(data)
                        }
                        // end_flag comes from the latest page only. A new ScriptList is assigned
                        // so observers receive the merged list.
                        scriptListLiveData.value = ScriptList(it.end_flag, list)
                    }
                }
            }, loadingDialog = true)
        }.onFailure {
            errorLiveData.value = it
        }
    }

    val scriptShopListLiveData = MutableLiveData<ScriptShopList>()
    fun getScriptShopList(
        page: Int = 1,
        script_id: String,
        keywords: String = "",
        sort_type: Int = 0,
        start_time: Long = 0,
        end_time: Long = 0,
        nearby_type: Int = 0,
        area_id: String = "0",
        area_rail_id: Int = 0,
        area_rail_station_id: Int = 0,
        longitude: String = "",
        latitude: String = ""
    ) {
        // Every filter is forwarded positionally in this order, with the defaults ("0" for
        // area_id, 0 for the rail ids and times, "" for the coordinates) sent as they are. Each
        // call replaces the previous shop list.
        launch(request = {
            val api = HttpClient.retrofit.create(ScriptApi::class.java)
            val result = api.getScriptShopList(
                page, script_id,
                keywords,
                sort_type,
                start_time,
                end_time,
                nearby_type,
                area_id,
                area_rail_id,
                area_rail_station_id,
                longitude,
                latitude
            )
            requireApiSuccess(result)
            val data = result.data
            data?.let {
                scriptShopListLiveData.value = it
            }
        }, loadingDialog = true)
    }

    val cityAreaSubwayLiveData = MutableLiveData<CityAreaSubway>()
    fun getCityAreaSubway(city_id: String) {
        var city = city_id
        // fall back to the default city when none is given
        if (TextUtils.isEmpty(city) || TextUtils.equals("0", city)) {
            // Only an empty id or "0" is swapped. Any other id is sent unchanged, and the
            // substitution happens before the request is launched.
            city = "110000"
        }
        launch {
            val api = HttpClient.retrofit.create(ScriptApi::class.java)
            val result = api.getCityAreaSubway(city)
            requireApiSuccess(result)
            val data = result.data
            data?.let {
                cityAreaSubwayLiveData.value = it
            }
        }
    }


    val topicListLiveData = MutableLiveData<TopicList>()
    /**
     * This takes no parameters, and each call overwrites topicListLiveData with the latest topic
     * list.
     */
    fun getScriptTopicList() {
        launch {
            val api = HttpClient.retrofit.create(ScriptApi::class.java)
            val result = api.getScriptTopicList()
            requireApiSuccess(result)
            val data = result.data
            data?.let {
                topicListLiveData.value = it
            }
        }
    }

}
