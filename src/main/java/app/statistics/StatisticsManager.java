/*
 * Keeps a map from a page's hash to its descriptor and turns resume and destroy events into start
 * and end page-view reports. A page must be bound before its resume is reported, or the resume is
 * ignored. At most one page is current, and resuming another page first ends the current one. All
 * public methods synchronize on the instance, so events from different threads are handled one at
 * a time.
 */
package app.statistics;

import android.util.SparseArray;

import analytics.AnalyticsTracker;
import statistic.StatisticInfo;

/**
 * Remembers which page descriptor belongs to which page (by the page's identity hash) and reports
 * a page view for the page that is shown, ending the previous one.
 */
public class StatisticsManager {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile StatisticsManager instance;

    private final SparseArray<Object> pages = new SparseArray<>();
    private int currentPage;
    private boolean hasCurrent;

    public static StatisticsManager getInstance() {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    public synchronized void bindPage(int pageHash, Object info) {
        pages.put(pageHash, info);
    }

    public synchronized void onPageResume(int pageHash) {
        Object info = pages.get(pageHash);
        if (info == null) {
            return;
        }
        // A repeated resume of the page already current reports nothing, so one visit gives a
        // single start report.
        if (hasCurrent && currentPage == pageHash) {
            return;
        }
        endCurrent();
        currentPage = pageHash;
        hasCurrent = true;
        AnalyticsTracker.getInstance().trackPage(true, nameOf(info));
    }

    public synchronized void onPageDestroy(int pageHash) {
        if (hasCurrent && currentPage == pageHash) {
            endCurrent();
        }
        // The descriptor is removed only after endCurrent has looked up its name for the end
        // report.
        pages.remove(pageHash);
    }

    private void endCurrent() {
        if (!hasCurrent) {
            return;
        }
        Object info = pages.get(currentPage);
        if (info != null) {
            AnalyticsTracker.getInstance().trackPage(false, nameOf(info));
        }
        hasCurrent = false;
    }

    private static String nameOf(Object info) {
        if (info instanceof StatisticInfo) {
            return ((StatisticInfo) info).getName();
        }
        // Any descriptor that is not a StatisticInfo is named by its String.valueOf text.
        return String.valueOf(info);
    }
}
