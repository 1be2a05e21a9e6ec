package com.dravator.basic.dao.model.response.user;

import java.util.List;

/** One month of records: the month label (e.g. "2024-05") and its rows. */
public class GoldListMonthBean<T> {

    private String month;
    private List<T> list;

    public String getMonth() {
        return month;
    }

    public List<T> getList() {
        return list;
    }
}
