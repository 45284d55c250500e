/*
 * Carries the chosen invoice subjects from one screen to another. It and its nested InvoicesItemID
 * are Serializable, so the whole object can go into an Intent extra. Whether the list itself
 * serializes depends on its runtime type, because the field is declared only as List.
 */
package com.pelreren.client3.property.model.invoices;

import java.io.Serializable;
import java.util.List;

/**
 * 选中的开票科目：抬头、合计金额和账单明细 id，随 Intent 传给开票信息页
 */
public class InvoicesInfo implements Serializable {

    private String title;
    private double totalMoney;
    private List<InvoicesItemID> itemIds;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<InvoicesItemID> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<InvoicesItemID> itemIds) {
        this.itemIds = itemIds;
    }

    /**
     * Only a setter exists for id, so this value is written here and read back only by
     * serialization or reflection.
     */
    public static class InvoicesItemID implements Serializable {
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
