/*
 * Fetches per-item counts for a list of news items in one batch request and hands the result to a
 * Kotlin callback on the main thread. loadNewsProperties picks one of two endpoints from an app
 * flag. Each path turns the list into a comma-separated key string on an IO thread and skips the
 * request when that string is empty. It then invokes the callback with the server's
 * NewsPropertiesResult or, on any error, with a new empty one. The two paths differ only in which
 * identifier forms the key and which API method is called.
 */
package app.ui;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import app.api.NewsApi;
import app.advert.AppFlags;
import app.http.HttpClient;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

public class NewsPropertiesLoader {

    public static void loadNewsProperties(List<NewsItemBean> srcList, Function1<NewsPropertiesResult, Unit> callback) {
        // With the flag set, keys use the item id and go to getReadCountBatch; otherwise they
        // prefer contentId and go to getStatisticsCountBatch.
        if (AppFlags.isChannelTOrU()) {
            loadPropertiesById(srcList, callback);
        } else {
            loadPropertiesByContentId(srcList, callback);
        }
    }

    public static void loadPropertiesById(List<NewsItemBean> srcList, Function1<NewsPropertiesResult, Unit> callback) {
        // A null list is replaced by an empty one, which leads to an empty key string and no
        // network call.
        Observable.just(srcList == null ? new ArrayList<NewsItemBean>() : srcList)
                .map(new Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> srcList) throws Exception {
                        // builds "id_contentType" pairs separated by commas
                        StringBuilder ids = new StringBuilder();
                        for (NewsItemBean item : srcList) {
                            // The id and the content type are joined with an underscore, and each
                            // key ends with a comma.
                            ids.append(item.getId());
                            ids.append("_");
                            ids.append(item.getContentType());
                            ids.append(",");
                            // A content type 6 item is followed by each of its topic's cover
                            // items, but only when the topic exists, has a non-empty cover list
                            // and has a cover style of 1. Other topics add only their own key. For
                            // example, an item with id a and type 1, then a type 6 topic t with
                            // one cover c of type 2, give a_1,t_6,c_2, at this point.
                            if (item.getContentType() == 6) {
                                if (item.getTopicBean() != null
                                        && item.getTopicBean().getCoverList() != null
                                        && !item.getTopicBean().getCoverList().isEmpty()
                                        && item.getTopicBean().getCoverStyle() == 1) {
                                    List<NewsItemBean> subList = item.getTopicBean().getCoverList();
                                    for (NewsItemBean subItem : subList) {
                                        ids.append(subItem.getId());
                                        ids.append("_");
                                        ids.append(subItem.getContentType());
                                        ids.append(",");
                                    }
                                }
                            }
                        }
                        String idsString = ids.toString();
                        // Drops the trailing comma, so a_1,t_6,c_2, becomes a_1,t_6,c_2; an empty
                        // builder stays an empty string.
                        if (ids.length() > 0) {
                            idsString = ids.substring(0, ids.length() - 1);
                        }
                        NewsPropertiesParams params = new NewsPropertiesParams();
                        params.setContentIds(idsString);
                        return params;
                    }
                })
                .flatMap(new Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams params) throws Exception {
                        // An empty key string short-circuits with a new empty result, so the
                        // callback still fires once without touching the network.
                        if (TextUtils.isEmpty(params.getContentIds())) {
                            return Observable.just(new NewsPropertiesResult());
                        } else {
                            NewsApi api = HttpClient.getInstance().createService(NewsApi.class);
                            // The API's Observable replaces the single params value, so each item
                            // it emits reaches onNext.
                            return api.getReadCountBatch(params.getMapNotNull());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesResult propertiesResult) {
                        // Called once per emitted result, on the main thread.
                        callback.invoke(propertiesResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not passed on; the caller receives an empty
                        // NewsPropertiesResult instead and cannot tell a failed request from one
                        // with no data.
                        e.printStackTrace();
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void loadPropertiesByContentId(List<NewsItemBean> srcList, Function1<NewsPropertiesResult, Unit> callback) {
        Observable.just(srcList == null ? new ArrayList<NewsItemBean>() : srcList)
                .map(new Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> srcList) throws Exception {
                        // builds "contentId_contentType" pairs separated by commas, falling back to the id
                        StringBuilder ids = new StringBuilder();
                        for (NewsItemBean item : srcList) {
                            // TextUtils.isEmpty treats both a null and an empty contentId as
                            // missing, and in that case the item id is used.
                            ids.append(TextUtils.isEmpty(item.getContentId()) ? item.getId() : item.getContentId());
                            ids.append("_");
                            ids.append(item.getContentType());
                            ids.append(",");
                            if (item.getContentType() == 6) {
                                if (item.getTopicBean() != null
                                        && item.getTopicBean().getCoverList() != null
                                        && !item.getTopicBean().getCoverList().isEmpty()
                                        && item.getTopicBean().getCoverStyle() == 1) {
                                    List<NewsItemBean> subList = item.getTopicBean().getCoverList();
                                    for (NewsItemBean subItem : subList) {
                                        // Cover items follow the same contentId-or-id rule as
                                        // their parent.
                                        ids.append(TextUtils.isEmpty(subItem.getContentId()) ? subItem.getId() : subItem.getContentId());
                                        ids.append("_");
                                        ids.append(subItem.getContentType());
                                        ids.append(",");
                                    }
                                }
                            }
                        }
                        String idsString = ids.toString();
                        if (ids.length() > 0) {
                            idsString = ids.substring(0, ids.length() - 1);
                        }
                        NewsPropertiesParams params = new NewsPropertiesParams();
                        params.setContentIds(idsString);
                        return params;
                    }
                })
                .flatMap(new Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams params) throws Exception {
                        if (TextUtils.isEmpty(params.getContentIds())) {
                            return Observable.just(new NewsPropertiesResult());
                        } else {
                            NewsApi api = HttpClient.getInstance().createService(NewsApi.class);
                            // Sends the contentId-based keys to getStatisticsCountBatch.
                            return api.getStatisticsCountBatch(params.getMapNotNull());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesResult propertiesResult) {
                        callback.invoke(propertiesResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // As in loadPropertiesById, failures reach the callback as an empty
                        // result.
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void markNewsRead(final NewsItemBean bean) {

    }

}
