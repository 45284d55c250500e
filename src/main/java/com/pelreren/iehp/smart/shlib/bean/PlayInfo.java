/*
 * Holds one media item's display data (image, name, intro, details and a classify label), plus two
 * long ids, fodderId and correlationId, with the latter paired with the correlation text. It has
 * getters only and implements Serializable directly rather than extending BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class PlayInfo implements Serializable {
    private String img;
    private String name;
    private String intro;
    private String correlation;
    private long fodderId;
    private String classify;
    private long correlationId;
    private String details;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getCorrelation() {
        return correlation;
    }

    public long getFodderId() {
        return fodderId;
    }

    public String getClassify() {
        return classify;
    }

    public long getCorrelationId() {
        return correlationId;
    }

    public String getDetails() {
        return details;
    }
}
