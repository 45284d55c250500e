/*
 * Holds a URL and a room-present flag, both set by the only constructor and changeable later
 * through setters.
 */
package com.pelreren.client3.main.model;

public class EstateEventBean {
    private boolean hasRoom;
    private String url;

    public boolean isHasRoom() {
        return hasRoom;
    }

    public void setHasRoom(boolean hasRoom) {
        this.hasRoom = hasRoom;
    }

    public EstateEventBean(String url, boolean hasRoom){
        this.url = url;
        this.hasRoom = hasRoom;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}
