/*
 * Mutable carrier for one string message; DtAdUtils posts it on the default EventBus.
 */
package com.ixvora.wqkh.bean;

public class DtMessageEvent {

    private String message;

    public DtMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
