/*
 * Wraps the invoiceable bills and the invoice title: getResult gives a BillResult pairing one
 * Title, which holds only a name, with a list of BillList rows.
 */
package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;
import java.util.List;

/**
 * 可开发票账单及发票抬头
 */
public class GetCarTempOrParkingSpaceBillResult extends BaseResultModel {

    private BillResult result;

    public BillResult getResult() {
        return result;
    }

    public static class BillResult {
        private Title title;
        /**
         * The list is returned as stored, so toggling checked on its BillList rows changes these
         * same objects.
         */
        private List<BillList> billList;

        public Title getTitle() {
            return title;
        }

        public List<BillList> getBillList() {
            return billList;
        }
    }

    public static class Title {
        private String name;

        public String getName() {
            return name;
        }
    }
}
