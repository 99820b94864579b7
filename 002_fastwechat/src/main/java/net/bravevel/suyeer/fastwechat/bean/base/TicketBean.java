package net.bravevel.suyeer.fastwechat.bean.base;

import net.bravevel.suyeer.fastwechat.util.FwBaseUtil;

public class TicketBean {
    private String value = null;
    private Boolean isFirstValue;
    private long timestamp;

    public TicketBean() {
        this.isFirstValue = true;
        this.timestamp = FwBaseUtil.getTimestamp();
    }

    public TicketBean(Boolean ifMemCached) {
        // A null ifMemCached throws NullPointerException when unboxed for negation.
        this.isFirstValue = !ifMemCached;
        this.timestamp = FwBaseUtil.getTimestamp();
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

    public void setIsFirstValue(Boolean aBoolean) {
        isFirstValue = aBoolean;
    }

    /**
     * True while fewer than 7200 getTimestamp() units have passed since construction; setValue
     * never refreshes timestamp.
     */
    public Boolean isTwoHours() {
        if (timestamp + 7200 > FwBaseUtil.getTimestamp())
            return true;
        else
            return false;
    }
}
