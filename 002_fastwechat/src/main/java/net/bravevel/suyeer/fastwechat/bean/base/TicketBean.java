/*
 * Holds a ticket string with the time it was created and a first-value flag, so callers can check
 * whether the value is new and still inside its two-hour window.
 */
package net.bravevel.suyeer.fastwechat.bean.base;

import net.bravevel.suyeer.basic.util.BDateUtil;

public class TicketBean {
    private String value = null;
    private Boolean isFirstValue;
    /**
     * Set only by the constructors and never changed afterwards.
     */
    private long timestamp;

    public TicketBean() {
        this.isFirstValue = true;
        this.timestamp = BDateUtil.getTimestampLong();
    }

    public TicketBean(Boolean ifMemCached) {
        // A ticket marked as memory-cached counts as not the first value.
        this.isFirstValue = !ifMemCached;
        this.timestamp = BDateUtil.getTimestampLong();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean isFirstValue() {
        return isFirstValue;
    }

    public void setIsFirstValue(Boolean isFirstValue) {
        this.isFirstValue = isFirstValue;
    }

    /**
     * True while fewer than 7200 seconds have passed since construction; setValue
     * never refreshes timestamp.
     */
    public Boolean isTwoHours() {
        // For example, with a timestamp of 1000 this returns true until the clock reaches 8200.
        if (timestamp + 7200 > BDateUtil.getTimestampLong())
            return true;
        else
            return false;
    }
}
