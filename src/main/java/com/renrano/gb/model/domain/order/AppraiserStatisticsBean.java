/*
 * Holds three long totals, for today, the week and the month, each set and read on its own. No
 * method keeps them consistent; for example, the week total is never checked to be at least the
 * today total.
 */
package com.renrano.gb.model.domain.order;

/**
 * Appraiser statistics
 */
public class AppraiserStatisticsBean {

    private long monthStatistic;
    private long todayStatistic;
    private long weekStatistic;

    public long getMonthStatistic() {
        return monthStatistic;
    }

    public long getTodayStatistic() {
        return todayStatistic;
    }

    public long getWeekStatistic() {
        return weekStatistic;
    }

    public void setMonthStatistic(long monthStatistic) {
        this.monthStatistic = monthStatistic;
    }

    public void setTodayStatistic(long todayStatistic) {
        this.todayStatistic = todayStatistic;
    }

    public void setWeekStatistic(long weekStatistic) {
        this.weekStatistic = weekStatistic;
    }
}
