/*
 * Holds two long counters, one for today and one for the week, each read and replaced through its
 * own getter and setter.
 */
package com.renrano.gb.model.domain.order;

public class StatisticsBean {

    private long todayStatistic;
    private long weekStatistic;

    public long getTodayStatistic() {
        return todayStatistic;
    }

    public long getWeekStatistic() {
        return weekStatistic;
    }

    public void setTodayStatistic(long todayStatistic) {
        this.todayStatistic = todayStatistic;
    }

    public void setWeekStatistic(int weekStatistic) {
        this.weekStatistic = weekStatistic;
    }
}
