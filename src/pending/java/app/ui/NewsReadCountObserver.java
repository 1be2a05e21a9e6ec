package app.ui;

import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import qy.c_2;

import gr.i0_2;

/**
 * Writes the fetched visit count into the given item in place, then hands on a ReadCountEvent
 * wrapping that same item.
 */
public class NewsReadCountObserver implements i0_2<NewsPropertiesBean> {

    public final NewsItemBean item;

    public NewsReadCountObserver(NewsItemBean item) {
        this.item = item;
    }

    @Override
    public void onSubscribe(lr.c_2 d) {
        ;
    }

    @Override
    public void onNext(NewsPropertiesBean newsPropertiesBean) {
        item.setVisitCount(newsPropertiesBean.getVisitCount());
        c_2.f().q(new ReadCountEvent(item));
    }

    @Override
    public void onError(Throwable e) {
        // On error the item keeps its previous count.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
