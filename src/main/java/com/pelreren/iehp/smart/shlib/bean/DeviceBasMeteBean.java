/*
 * Wraps the list of basic measurement types, each with its id, numeric type and display name, as a
 * result payload. The sample above lists entries such as temperature, humidity, PM2.5,
 * formaldehyde and CO2.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class DeviceBasMeteBean extends BaseBean{

    /**
     * data : [{"basMeteId":"TEM","type":"2","metetypeName":"环境温度"},
     * {"basMeteId":"HUM","type":"3","metetypeName":"环境湿度"},
     * {"basMeteId":"PMDAT","type":"9","metetypeName":"PM2.5"},
     * {"basMeteId":"PMHUM","type":"9","metetypeName":"PM2.5的湿度"},
     * {"basMeteId":"CH2O","type":"8","metetypeName":"甲醛"},
     * {"basMeteId":"CO2","type":"4","metetypeName":"二氧化碳"}]
     */

    private List<BasMeteBean> data;

    public List<BasMeteBean> getData() {
        return data;
    }

    public void setData(List<BasMeteBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it is created without an enclosing DeviceBasMeteBean.
     */
    public static class BasMeteBean {
        /**
         * basMeteId : TEM
         * type : 2
         * metetypeName : 环境温度
         */

        private String basMeteId;
        /**
         * The field is named type, matching the type key in the sample, while its accessors are
         * named getDeviceType and setDeviceType. Renaming the field changes the key it lines up
         * with, even though the accessor names stay the same.
         */
        private int type;
        private String metetypeName;

        public String getBasMeteId() {
            return basMeteId;
        }

        public void setBasMeteId(String basMeteId) {
            this.basMeteId = basMeteId;
        }

        public int getDeviceType() {
            return type;
        }

        public void setDeviceType(int deviceType) {
            this.type = deviceType;
        }

        public String getMetetypeName() {
            return metetypeName;
        }

        public void setMetetypeName(String metetypeName) {
            this.metetypeName = metetypeName;
        }
    }


}
