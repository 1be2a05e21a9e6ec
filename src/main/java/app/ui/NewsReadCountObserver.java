/*
 * Receives a NewsPropertiesBean for one news item, copies its visit count onto that item and
 * announces the change with a ReadCountEvent on the default EventBus; errors are only printed.
 */
package app.ui;

import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;

public class NewsReadCountObserver implements Observer<NewsPropertiesBean> {

    public final NewsItemBean item;

    public NewsReadCountObserver(NewsItemBean item) {
        this.item = item;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        ;
    }

    @Override
    public void onNext(NewsPropertiesBean newsPropertiesBean) {
        // The visit count arrives as a string; parseInt throws NumberFormatException for null or
        // non-numeric text, and then no event is posted.
        item.setVisitCount(Integer.parseInt(newsPropertiesBean.getVisitCount()));
        EventBus.getDefault().post(new ReadCountEvent(item));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
