/*
 * A result model that wraps one PayfeesRelationInfo record so it can cross Android Parcel
 * boundaries, for example inside an Intent or Bundle. PayfeesRelationInfo holds house, URL, order
 * and status strings, three boolean flags, an optional BillInfoBean and a list of PrizeListBean.
 * Each of the three types writes its fields to a Parcel, and its CREATOR rebuilds it through a
 * Parcel constructor that reads the same fields in the same order. The nesting is recursive: the
 * outer writeToParcel writes the info with writeParcelable, and the info writes the bill with
 * writeParcelable and the prizes with writeTypedList. A field added to any type must go at the
 * same position in its writeToParcel, readFromParcel and Parcel constructor, or every later field
 * is read from the wrong bytes.
 */
package com.pelreren.client3.payfees.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.ArrayList;

public class PayFeesRelationDataResult extends BaseResultModel implements Parcelable{

    /**
     * Android finds this public static field by name when unparceling. createFromParcel hands the
     * parcel to the protected constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Creator<PayFeesRelationDataResult>               CREATOR = new Creator<PayFeesRelationDataResult>() {
        @Override
        public PayFeesRelationDataResult createFromParcel(Parcel in) {
            return new PayFeesRelationDataResult(in);
        }

        @Override
        public PayFeesRelationDataResult[] newArray(int size) {
            return new PayFeesRelationDataResult[size];
        }
    };
    /**
     * The only state this object writes to the parcel. It may be null, since writeParcelable and
     * readParcelable carry a null as a marker and restore it as null.
     */
    private PayfeesRelationInfo result;

    public PayFeesRelationDataResult(PayfeesRelationInfo result) {
        this.result = result;
    }

    protected PayFeesRelationDataResult(Parcel in) {
        // readParcelable reads the class name that writeParcelable stored and looks up that
        // class's CREATOR through the loader passed here, so this loader must be able to find
        // PayfeesRelationInfo or unparceling fails.
        result = in.readParcelable(PayfeesRelationInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged, so the nested bill and prize writes see the same
        // flags as the caller.
        dest.writeParcelable(result, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parceled content holds no file descriptors, which is true here because
        // only strings, doubles, bytes and nested parcelables of this file's types are written.
        return 0;
    }

    public static class PayfeesRelationInfo implements Parcelable{
        private String houseCode;
        private String houseName;
        /**
         * relationTypes is kept apart from the three booleans below, and nothing in this class
         * keeps the string and the flags consistent with each other.
         */
        private String relationTypes;
        private boolean owner;
        private boolean user;
        private boolean relative;
        private String payStatus;
        private String chargeUrl;
        private String invoiceUrl;

        private String guideImgUrl;

        private String unifiedStatus;
        private String payOrderNo;
        private String expireTime;
        /**
         * amount is a String here, while BillInfoBean keeps its sums as double, so this value must
         * be parsed before any arithmetic.
         */
        private String amount;
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSipOrderNo() {
            return sipOrderNo;
        }

        public void setSipOrderNo(String sipOrderNo) {
            this.sipOrderNo = sipOrderNo;
        }

        /**
         * The field is declared after its accessors, which Java allows. In the parcel it sits
         * between amount and billInfo.
         */
        private String sipOrderNo;
        /**
         * billInfo and prizeList may both be null, and both come back as null after a parcel round
         * trip.
         */
        private BillInfoBean billInfo;
        private ArrayList<PrizeListBean> prizeList;

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getGuideImgUrl() {
            return guideImgUrl;
        }

        public void setGuideImgUrl(String guideImgUrl) {
            this.guideImgUrl = guideImgUrl;
        }

        public String getUnifiedStatus() {
            return unifiedStatus;
        }

        public void setUnifiedStatus(String unifiedStatus) {
            this.unifiedStatus = unifiedStatus;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getChargeUrl() {
            return chargeUrl;
        }

        public void setChargeUrl(String chargeUrl) {
            this.chargeUrl = chargeUrl;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public void setInvoiceUrl(String invoiceUrl) {
            this.invoiceUrl = invoiceUrl;
        }

        public boolean getOwner() {
            return owner;
        }

        public void setOwner(boolean owner) {
            this.owner = owner;
        }

        public boolean getUser() {
            return user;
        }

        public void setUser(boolean user) {
            this.user = user;
        }

        public boolean getRelative() {
            return relative;
        }

        public void setRelative(boolean relative) {
            this.relative = relative;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getRelationTypes() {
            return relationTypes;
        }

        public void setRelationTypes(String relationTypes) {
            this.relationTypes = relationTypes;
        }

        public BillInfoBean getBillInfo() {
            return billInfo;
        }

        public void setBillInfo(BillInfoBean billInfo) {
            this.billInfo = billInfo;
        }

        /**
         * Returns the live list rather than a copy, so a caller that adds or removes prizes
         * changes this object.
         */
        public ArrayList<PrizeListBean> getPrizeList() {
            return prizeList;
        }

        public void setPrizeList(ArrayList<PrizeListBean> prizeList) {
            this.prizeList = prizeList;
        }

        /**
         * A bill summary with status and message strings, three amounts stored as double, and an
         * order number, parceled as four strings, three doubles and one string in that order.
         */
        public static class BillInfoBean implements Parcelable{
            /**
             * 被选中
             */
            private String flag;
            /**
             * 错误解释
             */
            private String failType;
            /**
             * 错误文案
             */
            private String failDesc;
            private String dataContent;
            /**
             * The three sums are binary floating point, so 0.1 + 0.2 gives 0.30000000000000004.
             * Round them before showing or comparing.
             */
            private double allUnpaidAmt;
            private double couponAmt;
            private double payAmt;
            private String orderNo;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getFailType() {
                return failType;
            }

            public void setFailType(String failType) {
                this.failType = failType;
            }

            public String getFailDesc() {
                return failDesc;
            }

            public void setFailDesc(String failDesc) {
                this.failDesc = failDesc;
            }

            public String getDataContent() {
                return dataContent;
            }

            public void setDataContent(String dataContent) {
                this.dataContent = dataContent;
            }

            public double getAllUnpaidAmt() {
                return allUnpaidAmt;
            }

            public void setAllUnpaidAmt(double allUnpaidAmt) {
                this.allUnpaidAmt = allUnpaidAmt;
            }

            public double getCouponAmt() {
                return couponAmt;
            }

            public void setCouponAmt(double couponAmt) {
                this.couponAmt = couponAmt;
            }

            public double getPayAmt() {
                return payAmt;
            }

            public void setPayAmt(double payAmt) {
                this.payAmt = payAmt;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.flag);
                dest.writeString(this.failType);
                dest.writeString(this.failDesc);
                dest.writeString(this.dataContent);
                dest.writeDouble(this.allUnpaidAmt);
                dest.writeDouble(this.couponAmt);
                dest.writeDouble(this.payAmt);
                dest.writeString(this.orderNo);
            }

            /**
             * Overwrites every field of an existing instance, starting at the parcel's current
             * position. CREATOR goes through the constructor below instead, so both readers must
             * stay identical to writeToParcel.
             */
            public void readFromParcel(Parcel source) {
                this.flag = source.readString();
                this.failType = source.readString();
                this.failDesc = source.readString();
                this.dataContent = source.readString();
                this.allUnpaidAmt = source.readDouble();
                this.couponAmt = source.readDouble();
                this.payAmt = source.readDouble();
                this.orderNo = source.readString();
            }

            /**
             * Leaves the strings null and the amounts 0.0 until the setters run.
             */
            public BillInfoBean() {
            }

            protected BillInfoBean(Parcel in) {
                this.flag = in.readString();
                this.failType = in.readString();
                this.failDesc = in.readString();
                this.dataContent = in.readString();
                this.allUnpaidAmt = in.readDouble();
                this.couponAmt = in.readDouble();
                this.payAmt = in.readDouble();
                this.orderNo = in.readString();
            }

            /**
             * Used by readParcelable in PayfeesRelationInfo, after it finds this class by the name
             * that writeParcelable stored.
             */
            public static final Creator<BillInfoBean> CREATOR = new Creator<BillInfoBean>() {
                @Override
                public BillInfoBean createFromParcel(Parcel source) {
                    return new BillInfoBean(source);
                }

                @Override
                public BillInfoBean[] newArray(int size) {
                    return new BillInfoBean[size];
                }
            };
        }

        /**
         * A prize entry made of three strings, parceled in the order prizeUrl, imageUrl, notice.
         */
        public static class PrizeListBean implements Parcelable {

            private String prizeUrl;
            private String imageUrl;
            private String notice;

            public String getPrizeUrl() {
                return prizeUrl;
            }

            public void setPrizeUrl(String prizeUrl) {
                this.prizeUrl = prizeUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.prizeUrl);
                dest.writeString(this.imageUrl);
                dest.writeString(this.notice);
            }

            /**
             * Refills this instance in the same three-string order that writeToParcel uses. A
             * change to one order must be made in all three methods.
             */
            public void readFromParcel(Parcel source) {
                this.prizeUrl = source.readString();
                this.imageUrl = source.readString();
                this.notice = source.readString();
            }

            public PrizeListBean() {
            }

            protected PrizeListBean(Parcel in) {
                this.prizeUrl = in.readString();
                this.imageUrl = in.readString();
                this.notice = in.readString();
            }

            /**
             * PayfeesRelationInfo passes this CREATOR directly to createTypedArrayList, because
             * writeTypedList stores no class names for the list items.
             */
            public static final Creator<PrizeListBean> CREATOR = new Creator<PrizeListBean>() {
                @Override
                public PrizeListBean createFromParcel(Parcel source) {
                    return new PrizeListBean(source);
                }

                @Override
                public PrizeListBean[] newArray(int size) {
                    return new PrizeListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.houseCode);
            dest.writeString(this.houseName);
            dest.writeString(this.relationTypes);
            // Each boolean takes one byte, 1 or 0, and the readers treat any nonzero byte as true.
            dest.writeByte(this.owner ? (byte) 1 : (byte) 0);
            dest.writeByte(this.user ? (byte) 1 : (byte) 0);
            dest.writeByte(this.relative ? (byte) 1 : (byte) 0);
            dest.writeString(this.chargeUrl);
            dest.writeString(this.invoiceUrl);
            dest.writeString(this.guideImgUrl);
            dest.writeString(this.unifiedStatus);
            dest.writeString(this.payOrderNo);
            dest.writeString(this.expireTime);
            dest.writeString(this.amount);
            dest.writeString(this.sipOrderNo);
            // writeParcelable stores BillInfoBean's class name before its fields, and a null bill
            // is written as a marker alone.
            dest.writeParcelable(this.billInfo, flags);
            // Writes the element count and then each element without a class name. A null list is
            // written as -1 and read back as null, and an empty list comes back as a new empty
            // ArrayList.
            dest.writeTypedList(this.prizeList);
            dest.writeString(this.payStatus);

        }

        /**
         * Overwrites this instance from the parcel's current position in the same order as
         * writeToParcel. The list read here replaces any previous list object.
         */
        public void readFromParcel(Parcel source) {
            this.houseCode = source.readString();
            this.houseName = source.readString();
            this.relationTypes = source.readString();
            this.owner = source.readByte() != 0;
            this.user = source.readByte() != 0;
            this.relative = source.readByte() != 0;
            this.chargeUrl= source.readString();
            this.invoiceUrl= source.readString();
            this.guideImgUrl= source.readString();
            this.unifiedStatus= source.readString();
            this.payOrderNo= source.readString();
            this.expireTime= source.readString();
            this.amount= source.readString();
            this.sipOrderNo= source.readString();
            this.billInfo = source.readParcelable(BillInfoBean.class.getClassLoader());
            this.prizeList = source.createTypedArrayList(PrizeListBean.CREATOR);
            this.payStatus = source.readString();
        }

        /**
         * Every field starts out null or false until the setters run.
         */
        public PayfeesRelationInfo() {
        }

        /**
         * CREATOR builds instances here. The reads must mirror writeToParcel one for one, so a
         * mistake in the position of payStatus or the list shifts the bytes for everything after
         * it.
         */
        protected PayfeesRelationInfo(Parcel in) {
            this.houseCode = in.readString();
            this.houseName = in.readString();
            this.relationTypes = in.readString();
            this.owner = in.readByte() != 0;
            this.user = in.readByte() != 0;
            this.relative = in.readByte() != 0;
            this.chargeUrl= in.readString();
            this.invoiceUrl= in.readString();
            this.guideImgUrl= in.readString();
            this.unifiedStatus= in.readString();
            this.payOrderNo= in.readString();
            this.expireTime= in.readString();
            this.amount= in.readString();
            this.sipOrderNo= in.readString();
            this.billInfo = in.readParcelable(BillInfoBean.class.getClassLoader());
            this.prizeList = in.createTypedArrayList(PrizeListBean.CREATOR);
            this.payStatus = in.readString();
        }

        public static final Creator<PayfeesRelationInfo> CREATOR = new Creator<PayfeesRelationInfo>() {
            @Override
            public PayfeesRelationInfo createFromParcel(Parcel source) {
                return new PayfeesRelationInfo(source);
            }

            @Override
            public PayfeesRelationInfo[] newArray(int size) {
                return new PayfeesRelationInfo[size];
            }
        };
    }

    /**
     * Returns the held instance itself, so changes made through it show up in this result.
     */
    public PayfeesRelationInfo getResult() {
        return result;
    }

    public void setResult(PayfeesRelationInfo result) {
        this.result = result;
    }

}
