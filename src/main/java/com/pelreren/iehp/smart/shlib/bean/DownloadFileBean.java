/*
 * Holds a list of locations, each with one publicUrl string; unlike most sibling response types,
 * the list sits directly on the bean rather than inside a data object.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadFileBean extends BaseBean {
    private List<LocationsBean> locations;

    public List<LocationsBean> getLocations() {
        return locations;
    }

    public static class LocationsBean implements Serializable {
        private String publicUrl;

        public String getPublicUrl() {
            return publicUrl;
        }
    }
}
