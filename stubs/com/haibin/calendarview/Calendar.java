package com.haibin.calendarview;

/**
 * Stand-in for the calendar library's day (library not served): a date with an optional scheme
 * (a short mark and its colour). It keeps no lunar calendar, so the lunar and solar-term texts are
 * empty.
 */
public class Calendar {
    final int year;
    final int month;
    final int day;
    /**
     * Here week is java.util.Calendar's 1 (Sunday) to 7, while the library counts 0 (Sunday) to 6.
     */
    final int week;
    private final boolean today;
    boolean currentMonth = true;
    private String scheme;
    private int schemeColor;

    /** month is 1 to 12. */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        java.util.Calendar date = java.util.Calendar.getInstance();
        today = date.get(java.util.Calendar.YEAR) == year && date.get(java.util.Calendar.MONTH) + 1 == month
                && date.get(java.util.Calendar.DAY_OF_MONTH) == day;
        date.clear();
        date.set(year, month - 1, day);
        week = date.get(java.util.Calendar.DAY_OF_WEEK);
    }

    public void setScheme(String scheme, int schemeColor) {
        this.scheme = scheme;
        this.schemeColor = schemeColor;
    }

    public int getDay() {
        return day;
    }

    /** Lunar text. */
    public String getLunar() {
        return "";
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    /** Solar term text. */
    public String getSolarTerm() {
        return "";
    }

    public boolean isCurrentDay() {
        return today;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isWeekend() {
        return week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month
                && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
