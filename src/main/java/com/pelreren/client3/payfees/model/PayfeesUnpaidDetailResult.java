/*
 * Response model for an unpaid-fees detail request. Gson fills it from JSON, as the
 * @SerializedName annotations show, and the nested result types are Android Parcelables, so the
 * result can be passed between components. A ResultBean holds relation fields, a coupon summary
 * with its coupon list, and a list of fee types. Each fee type breaks down two ways: into
 * accounting periods (AccListBean) that hold bills (BillListBean), and into parks (ParkListBean)
 * whose periods (AccListBeanX) hold their own bills (BillListBeanX). Each Parcelable pairs
 * writeToParcel with a Parcel constructor that must read the same fields in the same order; nested
 * objects and lists go through the child's writeToParcel and are rebuilt through the child's
 * CREATOR.
 */
package com.pelreren.client3.payfees.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelreren.lib3.model.BaseResultModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a single ResultBean. This outer class is not Parcelable, so code that hands the data
 * across a Parcel passes getResult() rather than this object.
 */
public class PayfeesUnpaidDetailResult extends BaseResultModel {

    /**
     * Stays null until Gson or setResult fills it, so callers of getResult() need to handle null,
     * for example when the response carried no result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Top-level payload. Apart from its own two strings, all of its data sits in nested
     * Parcelables: the coupon summary, the relation status and the fee-type list. Writing it
     * therefore cascades through every level below.
     */
    public static class ResultBean implements Parcelable {

        private String relationType;
        private String paymentFlag;
        private List<TypeListBean> typeList;
        private CouponBean coupon;
        /**
         * Written with writeParcelable, which records the class name before the contents. On the
         * read side a null here comes back as null rather than as an empty Status.
         */
        private Status relationStatus;

        /**
         * Rebuilds the object in exactly the order writeToParcel writes: relationType,
         * paymentFlag, the type list, the coupon, then the status. If one side is reordered
         * without the other, every later read takes another field's bytes.
         */
        protected ResultBean(Parcel in) {
            relationType = in.readString();
            paymentFlag = in.readString();
            // createTypedArrayList reads a length first. A list written as null (length -1) comes
            // back as null, not as an empty list, so typeList can be null after a round trip.
            typeList = in.createTypedArrayList(TypeListBean.CREATOR);
            // readParcelable uses the class loader to resolve the class name that writeParcelable
            // stored. Passing the nested class's own loader lets that name be found when the
            // Parcel is unmarshalled in another component.
            coupon = in.readParcelable(CouponBean.class.getClassLoader());
            relationStatus = in.readParcelable(Status.class.getClassLoader());
        }

        /**
         * The static CREATOR field is what the Parcelable contract looks up. Bundle and Intent
         * extras, readParcelable and typed-array reads all rebuild ResultBean through it.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are packed inside, which is the case
            // for this object and the whole tree under it.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(relationType);
            parcel.writeString(paymentFlag);
            // writeTypedList writes the size and then calls each element's writeToParcel without
            // class names. The reader must therefore know the element type, which is why the
            // constructor names TypeListBean.CREATOR.
            parcel.writeTypedList(typeList);
            parcel.writeParcelable(coupon, i);
            parcel.writeParcelable(relationStatus, i);
        }

        /**
         * Holds a single string. It is kept as its own Parcelable because ResultBean writes and
         * reads it as a nested object.
         */
        public static class Status implements Parcelable {


            private String relationTypes;

            /**
             * Reads the one string that writeToParcel writes. With a single field there is no
             * ordering to keep in step.
             */
            protected Status(Parcel in) {
                relationTypes = in.readString();
            }

            public static final Creator<Status> CREATOR = new Creator<Status>() {
                @Override
                public Status createFromParcel(Parcel in) {
                    return new Status(in);
                }

                @Override
                public Status[] newArray(int size) {
                    return new Status[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(relationTypes);
            }


            public String getRelationTypes() {
                return relationTypes;
            }

            public void setRelationTypes(String relationTypes) {
                this.relationTypes = relationTypes;
            }
        }


        /**
         * May return null when the JSON had no relationStatus object or when the status was
         * parceled as null.
         */
        public Status getRelationStatus() {
            return relationStatus;
        }

        public void setRelationStatus(Status relationStatus) {
            this.relationStatus = relationStatus;
        }


        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public String getPaymentFlag() {
            return paymentFlag;
        }

        public void setPaymentFlag(String paymentFlag) {
            this.paymentFlag = paymentFlag;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        /**
         * Summary of coupon and payment totals plus the individual coupons. Its fields are
         * declared in a different order from the wire order, so the Parcel layout is set by
         * writeToParcel alone and not by the declarations.
         */
        public static class CouponBean implements Parcelable {

            /**
             * Held as double, so arithmetic on these totals follows binary floating point; for
             * example, 0.1 + 0.2 does not equal 0.3 exactly.
             */
            private double totCouponAmt;
            private double totPayAmt;
            private double totalAmt;
            private List<CouponListBean> couponList;
            private double holdUpAmt;
            private double collectAmt;

            private String collectAmtName;
            private String holdUpAmtName;

            public String getCollectAmtName() {
                return collectAmtName;
            }

            public void setCollectAmtName(String collectAmtName) {
                this.collectAmtName = collectAmtName;
            }

            public String getHoldUpAmtName() {
                return holdUpAmtName;
            }

            public void setHoldUpAmtName(String holdUpAmtName) {
                this.holdUpAmtName = holdUpAmtName;
            }

            public void setTotCouponAmt(double totCouponAmt) {
                this.totCouponAmt = totCouponAmt;
            }

            public double getHoldUpAmt() {
                return holdUpAmt;
            }

            public void setHoldUpAmt(double holdUpAmt) {
                this.holdUpAmt = holdUpAmt;
            }

            public double getCollectAmt() {
                return collectAmt;
            }

            public void setCollectAmt(double collectAmt) {
                this.collectAmt = collectAmt;
            }

            /**
             * Public no-argument constructor for code that builds a CouponBean by hand and fills
             * it through the setters; every amount then starts at 0.0 and every reference at null.
             */
            public CouponBean() {
            }

            /**
             * Reads the two label strings first, then the five doubles in the order totCouponAmt,
             * totPayAmt, totalAmt, holdUpAmt, collectAmt, and the coupon list last, mirroring
             * writeToParcel.
             */
            protected CouponBean(Parcel in) {
                collectAmtName = in.readString();
                holdUpAmtName = in.readString();
                totCouponAmt = in.readDouble();
                totPayAmt = in.readDouble();
                totalAmt = in.readDouble();
                holdUpAmt = in.readDouble();
                collectAmt = in.readDouble();
                // Coupon entries are rebuilt through CouponListBean.CREATOR. A null list written
                // by writeTypedList reads back as null.
                couponList = in.createTypedArrayList(CouponListBean.CREATOR);
            }

            public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
                @Override
                public CouponBean createFromParcel(Parcel in) {
                    return new CouponBean(in);
                }

                @Override
                public CouponBean[] newArray(int size) {
                    return new CouponBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(collectAmtName);
                dest.writeString(holdUpAmtName);
                dest.writeDouble(totCouponAmt);
                dest.writeDouble(totPayAmt);
                dest.writeDouble(totalAmt);
                dest.writeDouble(holdUpAmt);
                dest.writeDouble(collectAmt);
                dest.writeTypedList(couponList);
            }


            public double getTotCouponAmt() {
                return totCouponAmt;
            }

            public double getTotPayAmt() {
                return totPayAmt;
            }

            public void setTotPayAmt(double totPayAmt) {
                this.totPayAmt = totPayAmt;
            }

            public double getTotalAmt() {
                return totalAmt;
            }

            public void setTotalAmt(double totalAmt) {
                this.totalAmt = totalAmt;
            }

            public List<CouponListBean> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<CouponListBean> couponList) {
                this.couponList = couponList;
            }


            /**
             * One coupon line with its name, code and three amounts. It is only reached through
             * CouponBean's couponList, both from JSON and from a Parcel.
             */
            public static class CouponListBean implements Parcelable {

                private double totAmt;
                private double payAmt;
                private double couponAmt;
                private String couponCode;
                private String couponName;

                /**
                 * Reads couponName before couponCode, the reverse of the declaration order,
                 * because writeToParcel writes them in that order. The three doubles follow as
                 * totAmt, payAmt, couponAmt.
                 */
                protected CouponListBean(Parcel in) {
                    couponName = in.readString();
                    couponCode = in.readString();
                    totAmt = in.readDouble();
                    payAmt = in.readDouble();
                    couponAmt = in.readDouble();
                }

                public static final Creator<CouponListBean> CREATOR = new Creator<CouponListBean>() {
                    @Override
                    public CouponListBean createFromParcel(Parcel in) {
                        return new CouponListBean(in);
                    }

                    @Override
                    public CouponListBean[] newArray(int size) {
                        return new CouponListBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The name goes first and the code second. This matches the constructor, which
                    // is the only reader of this layout.
                    dest.writeString(couponName);
                    dest.writeString(couponCode);
                    dest.writeDouble(totAmt);
                    dest.writeDouble(payAmt);
                    dest.writeDouble(couponAmt);
                }

                public String getCouponName() {
                    return couponName;
                }

                public void setCouponName(String couponName) {
                    this.couponName = couponName;
                }

                public String getCouponCode() {
                    return couponCode;
                }

                public void setCouponCode(String couponCode) {
                    this.couponCode = couponCode;
                }

                public double getTotAmt() {
                    return totAmt;
                }

                /**
                 * Takes an int that Java widens to double on assignment, so a value such as 12.5
                 * cannot be set through this setter. Gson writes the field directly and is not
                 * limited by it.
                 */
                public void setTotAmt(int totAmt) {
                    this.totAmt = totAmt;
                }

                public double getPayAmt() {
                    return payAmt;
                }

                public void setPayAmt(int payAmt) {
                    this.payAmt = payAmt;
                }

                public double getCouponAmt() {
                    return couponAmt;
                }

                /**
                 * Same int-to-double widening as the other setters of this class; the getter still
                 * returns a double.
                 */
                public void setCouponAmt(int couponAmt) {
                    this.couponAmt = couponAmt;
                }
            }
        }


        /**
         * One fee type with its amounts, two status strings, two labels, and two breakdown lists:
         * accList by accounting period and parkList by park. It also carries the select and detail
         * flags, which are written into the Parcel.
         */
        public static class TypeListBean implements Parcelable {
            private String type;
            private double totAmt;
            private double arrearsAmt;

            /**
             * Reads a field declared further down the class; Java allows members to refer to
             * fields declared later in the body.
             */
            public String getCollectAmtName() {
                return collectAmtName;
            }

            public void setCollectAmtName(String collectAmtName) {
                this.collectAmtName = collectAmtName;
            }

            public String getHoldUpAmtName() {
                return holdUpAmtName;
            }

            public void setHoldUpAmtName(String holdUpAmtName) {
                this.holdUpAmtName = holdUpAmtName;
            }

            private double collectAmt;
            private double holdUpAmt;
            private String collectStatus;
            private String holdUpStatus;
            /**
             * Carried across Parcels as a byte. A TypeListBean created by the Parcel constructor
             * gets it back, while a fresh instance starts at false.
             */
            private boolean detail;

            private String collectAmtName;
            private String holdUpAmtName;

            public boolean isDetail() {
                return detail;
            }

            public void setDetail(boolean detail) {
                this.detail = detail;
            }

            /**
             * Reads thirteen values in writeToParcel's order: type, four doubles, two status
             * strings, two label strings, the two typed lists, then the select and detail bytes.
             */
            protected TypeListBean(Parcel in) {
                type = in.readString();
                totAmt = in.readDouble();
                arrearsAmt = in.readDouble();
                collectAmt = in.readDouble();
                holdUpAmt = in.readDouble();
                collectStatus = in.readString();
                holdUpStatus = in.readString();
                collectAmtName = in.readString();
                holdUpAmtName = in.readString();
                // The two lists hold different element types, so each needs its own CREATOR.
                // Swapping them, or their order, would send AccListBean bytes into ParkListBean's
                // reader.
                accList = in.createTypedArrayList(AccListBean.CREATOR);
                parkList = in.createTypedArrayList(ParkListBean.CREATOR);
                // Booleans travel as bytes; any non-zero byte reads as true. writeToParcel writes
                // 1 for true and 0 for false.
                select = in.readByte() != 0;
                detail = in.readByte() != 0;
            }


            public static final Creator<TypeListBean> CREATOR = new Creator<TypeListBean>() {
                @Override
                public TypeListBean createFromParcel(Parcel in) {
                    return new TypeListBean(in);
                }

                @Override
                public TypeListBean[] newArray(int size) {
                    return new TypeListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Wire order: type, four amounts, two statuses, two names, both lists, then the
                // select and detail bytes.
                dest.writeString(type);
                dest.writeDouble(totAmt);
                dest.writeDouble(arrearsAmt);
                dest.writeDouble(collectAmt);
                dest.writeDouble(holdUpAmt);
                dest.writeString(collectStatus);
                dest.writeString(holdUpStatus);
                dest.writeString(collectAmtName);
                dest.writeString(holdUpAmtName);
                dest.writeTypedList(accList);
                dest.writeTypedList(parkList);
                // select goes out before detail, and the constructor reads them in that same
                // order. Because they are the last two bytes, they can only be restored correctly
                // if both lists before them were read in full.
                dest.writeByte((byte) (select ? 1 : 0));
                dest.writeByte((byte) (detail ? 1 : 0));
            }

            /**
             * Declared after writeToParcel, but instance fields are in scope anywhere in the class
             * body.
             */
            private boolean select;
            /**
             * Elements are the AccListBean type defined further down, which is a different class
             * from ParkListBean's AccListBeanX. JSON for the two lists is mapped to those separate
             * classes.
             */
            private List<AccListBean> accList;

            /**
             * Park-level breakdown of this fee type. Each park carries its own period list of
             * AccListBeanX.
             */
            private List<ParkListBean> parkList;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public double getTotAmt() {
                return totAmt;
            }

            public void setTotAmt(double totAmt) {
                this.totAmt = totAmt;
            }

            public double getArrearsAmt() {
                return arrearsAmt;
            }

            public void setArrearsAmt(double arrearsAmt) {
                this.arrearsAmt = arrearsAmt;
            }

            public double getCollectAmt() {
                return collectAmt;
            }

            public void setCollectAmt(double collectAmt) {
                this.collectAmt = collectAmt;
            }

            public double getHoldUpAmt() {
                return holdUpAmt;
            }

            public void setHoldUpAmt(double holdUpAmt) {
                this.holdUpAmt = holdUpAmt;
            }

            public String getCollectStatus() {
                return collectStatus;
            }

            public void setCollectStatus(String collectStatus) {
                this.collectStatus = collectStatus;
            }

            public String getHoldUpStatus() {
                return holdUpStatus;
            }

            public void setHoldUpStatus(String holdUpStatus) {
                this.holdUpStatus = holdUpStatus;
            }

            public List<AccListBean> getAccList() {
                return accList;
            }

            public void setAccList(List<AccListBean> accList) {
                this.accList = accList;
            }

            public List<ParkListBean> getParkList() {
                return parkList;
            }

            public void setParkList(List<ParkListBean> parkList) {
                this.parkList = parkList;
            }

            /**
             * One park within a fee type: code, name, amounts, its own period list, three boolean
             * flags and a period-range string. Each of these fields is written into the Parcel.
             */
            public static class ParkListBean implements Parcelable {
                private String parkCode;
                private String parkName;
                private double totAmt;
                private double arrearsAmt;
                /**
                 * Uses AccListBeanX, whose Parcel layout differs from AccListBean's. Elements of
                 * the two period lists cannot be swapped between their CREATORs.
                 */
                private List<AccListBeanX> accList;

                private double collectAmt;
                private double holdUpAmt;

                private boolean select;
                private boolean expand;
                private boolean detail;

                private String collectAmtName;
                private String holdUpAmtName;

                /**
                 * Returns a single string as delivered; the code does not split or parse it into a
                 * start and an end.
                 */
                public String getAccPeriodFromTo() {
                    return accPeriodFromTo;
                }

                public void setAccPeriodFromTo(String accPeriodFromTo) {
                    this.accPeriodFromTo = accPeriodFromTo;
                }

                /**
                 * Written last in writeToParcel and read last in the Parcel constructor. A field
                 * added after it must keep that same position on both sides.
                 */
                private String accPeriodFromTo;

                public String getCollectAmtName() {
                    return collectAmtName;
                }

                public void setCollectAmtName(String collectAmtName) {
                    this.collectAmtName = collectAmtName;
                }

                public String getHoldUpAmtName() {
                    return holdUpAmtName;
                }

                public void setHoldUpAmtName(String holdUpAmtName) {
                    this.holdUpAmtName = holdUpAmtName;
                }

                public boolean isDetail() {
                    return detail;
                }

                public void setDetail(boolean detail) {
                    this.detail = detail;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }

                public String getParkCode() {
                    return parkCode;
                }

                public void setParkCode(String parkCode) {
                    this.parkCode = parkCode;
                }

                public String getParkName() {
                    return parkName;
                }

                public void setParkName(String parkName) {
                    this.parkName = parkName;
                }

                public double getTotAmt() {
                    return totAmt;
                }

                public void setTotAmt(double totAmt) {
                    this.totAmt = totAmt;
                }

                public double getArrearsAmt() {
                    return arrearsAmt;
                }

                public void setArrearsAmt(double arrearsAmt) {
                    this.arrearsAmt = arrearsAmt;
                }

                public double getCollectAmt() {
                    return collectAmt;
                }

                /**
                 * Takes an int and stores it widened to double, so whole amounts only can be set
                 * here. The JSON path sets the double field without going through this setter.
                 */
                public void setCollectAmt(int collectAmt) {
                    this.collectAmt = collectAmt;
                }

                public double getHoldUpAmt() {
                    return holdUpAmt;
                }

                /**
                 * Same int-to-double widening as setCollectAmt.
                 */
                public void setHoldUpAmt(int holdUpAmt) {
                    this.holdUpAmt = holdUpAmt;
                }

                public List<AccListBeanX> getAccList() {
                    return accList;
                }

                public void setAccList(List<AccListBeanX> accList) {
                    this.accList = accList;
                }


                /**
                 * Accounting period within a park: the period string, amounts, a bill list of
                 * BillListBeanX and two flags. Its Parcel layout differs from AccListBean's, so
                 * the two are not wire-compatible.
                 */
                public static class AccListBeanX implements Parcelable {

                    public double getCollectAmt() {
                        return collectAmt;
                    }

                    public void setCollectAmt(double collectAmt) {
                        this.collectAmt = collectAmt;
                    }

                    public double getHoldUpAmt() {
                        return holdUpAmt;
                    }

                    public void setHoldUpAmt(double holdUpAmt) {
                        this.holdUpAmt = holdUpAmt;
                    }

                    private boolean select;
                    private String accountPeriod;
                    private double totAmt;
                    private List<BillListBeanX> billList;
                    /**
                     * Public and without an accessor, unlike the other flags. It still takes part
                     * in the Parcel as the last byte written.
                     */
                    public boolean open;
                    private double collectAmt;
                    private double holdUpAmt;

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }

                    public String getAccountPeriod() {
                        return accountPeriod;
                    }

                    public void setAccountPeriod(String accountPeriod) {
                        this.accountPeriod = accountPeriod;
                    }

                    public double getTotAmt() {
                        return totAmt;
                    }

                    public void setTotAmt(double totAmt) {
                        this.totAmt = totAmt;
                    }

                    public List<BillListBeanX> getBillList() {
                        return billList;
                    }

                    public void setBillList(List<BillListBeanX> billList) {
                        this.billList = billList;
                    }

                    /**
                     * Wire order: accountPeriod, totAmt, billList, the select byte, collectAmt,
                     * holdUpAmt, then the open byte. The bill list sits in the middle, so the
                     * bytes after it line up only if BillListBeanX reads back exactly what it
                     * wrote.
                     */
                    @Override
                    public void writeToParcel(Parcel recipient, int i) {
                        recipient.writeString(accountPeriod);
                        recipient.writeDouble(totAmt);
                        recipient.writeTypedList(billList);
                        recipient.writeByte((byte) (select ? 1 : 0));
                        recipient.writeDouble(collectAmt);
                        recipient.writeDouble(holdUpAmt);
                        recipient.writeByte((byte) (open ? 1 : 0));
                    }

                    /**
                     * A single bill line. It carries the same set of fields as BillListBean, but
                     * its write order is different, so a Parcel written by one cannot be read by
                     * the other's CREATOR.
                     */
                    public static class BillListBeanX implements Parcelable {
                        private boolean expand;
                        /**
                         * Not written by writeToParcel, so a BillListBeanX rebuilt from a Parcel
                         * has pullFlag null, whatever it held before.
                         */
                        private String pullFlag;

                        public String getPullFlag() {
                            return pullFlag;
                        }

                        public void setPullFlag(String pullFlag) {
                            this.pullFlag = pullFlag;
                        }

                        public String getSubjectCode() {
                            return subjectCode;
                        }

                        public void setSubjectCode(String subjectCode) {
                            this.subjectCode = subjectCode;
                        }

                        /**
                         * Overloaded with setTotUnpaidAmt(int) further down. Java picks the
                         * overload from the argument's static type, and both store into the same
                         * double field.
                         */
                        public void setTotUnpaidAmt(double totUnpaidAmt) {
                            this.totUnpaidAmt = totUnpaidAmt;
                        }

                        public String getAccountPeriod() {
                            return accountPeriod;
                        }

                        public void setAccountPeriod(String accountPeriod) {
                            this.accountPeriod = accountPeriod;
                        }

                        public String getDataType() {
                            return dataType;
                        }

                        public void setDataType(String dataType) {
                            this.dataType = dataType;
                        }

                        private String dataType;
                        private String accountPeriod;
                        private String subjectCode;
                        /**
                         * Gson maps the JSON key "code" to codeX, so changing the Java field name
                         * does not change the JSON it binds to.
                         */
                        @SerializedName("code")
                        private String codeX;
                        private String resCode;
                        private String resName;
                        private String resType;
                        private double totUnpaidAmt;
                        private String status;
                        private String productCode;
                        private String productName;

                        private double unpaidAmt;

                        public double getUnpaidAmt() {
                            return unpaidAmt;
                        }

                        public void setUnpaidAmt(double unpaidAmt) {
                            this.unpaidAmt = unpaidAmt;
                        }

                        /**
                         * Elements come from another result model's nested PriceConfigBean. They
                         * are parceled through that class's own CREATOR, so its wire format has to
                         * stay stable too.
                         */
                        private List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfigBeans;

                        public List<HistoryItemDetailResult.ResultBean.PriceConfigBean> getPriceConfigBeans() {
                            return priceConfigBeans;
                        }

                        public void setPriceConfigBeans(List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfigBeans) {
                            this.priceConfigBeans = priceConfigBeans;
                        }

                        public boolean isExpand() {
                            return expand;
                        }

                        public void setExpand(boolean expand) {
                            this.expand = expand;
                        }

                        public String getCodeX() {
                            return codeX;
                        }

                        public void setCodeX(String codeX) {
                            this.codeX = codeX;
                        }

                        public String getResCode() {
                            return resCode;
                        }

                        public void setResCode(String resCode) {
                            this.resCode = resCode;
                        }

                        public String getResName() {
                            return resName;
                        }

                        public void setResName(String resName) {
                            this.resName = resName;
                        }

                        public String getResType() {
                            return resType;
                        }

                        public void setResType(String resType) {
                            this.resType = resType;
                        }

                        public double getTotUnpaidAmt() {
                            return totUnpaidAmt;
                        }

                        /**
                         * An int argument such as 100 chooses this overload and is stored as
                         * 100.0. A double argument such as 99.5 chooses the double overload above.
                         */
                        public void setTotUnpaidAmt(int totUnpaidAmt) {
                            this.totUnpaidAmt = totUnpaidAmt;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public void setStatus(String status) {
                            this.status = status;
                        }

                        public String getProductCode() {
                            return productCode;
                        }

                        public void setProductCode(String productCode) {
                            this.productCode = productCode;
                        }

                        public String getProductName() {
                            return productName;
                        }

                        public void setProductName(String productName) {
                            this.productName = productName;
                        }


                        public static final Creator<BillListBeanX> CREATOR = new Creator<BillListBeanX>() {
                            @Override
                            public BillListBeanX createFromParcel(Parcel in) {
                                return new BillListBeanX(in);
                            }

                            @Override
                            public BillListBeanX[] newArray(int size) {
                                return new BillListBeanX[size];
                            }
                        };

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Order: four strings, totUnpaidAmt, unpaidAmt, status, productCode,
                         * productName, the price list, the expand byte, then dataType,
                         * accountPeriod and subjectCode. The constructor and readFromParcel both
                         * follow it.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(codeX);
                            dest.writeString(resCode);
                            dest.writeString(resName);
                            dest.writeString(resType);
                            dest.writeDouble(totUnpaidAmt);
                            dest.writeDouble(unpaidAmt);
                            dest.writeString(status);
                            dest.writeString(productCode);
                            dest.writeString(productName);
                            // writeTypedList writes each price entry without a class name, which
                            // is why both readers supply PriceConfigBean.CREATOR explicitly.
                            dest.writeTypedList(priceConfigBeans);
                            dest.writeByte((byte) (expand ? 1 : 0));
                            dest.writeString(dataType);
                            dest.writeString(accountPeriod);
                            dest.writeString(subjectCode);
                        }

                        /**
                         * Refills an existing instance using the same read sequence as the
                         * protected constructor. Both copies have to change together whenever
                         * writeToParcel changes; otherwise one of them misreads.
                         */
                        public void readFromParcel(Parcel in) {
                            codeX = in.readString();
                            resCode = in.readString();
                            resName = in.readString();
                            resType = in.readString();
                            totUnpaidAmt = in.readDouble();
                            unpaidAmt = in.readDouble();
                            status = in.readString();
                            productCode = in.readString();
                            productName = in.readString();
                            // Replaces any list already on the object with a new one, or with null
                            // if the writer had a null list.
                            priceConfigBeans = in.createTypedArrayList(HistoryItemDetailResult.ResultBean.PriceConfigBean.CREATOR);
                            expand = in.readByte() != 0;
                            dataType = in.readString();
                            accountPeriod = in.readString();
                            subjectCode = in.readString();
                        }

                        /**
                         * Needed for building a bill by hand, because the only other constructor
                         * takes a Parcel.
                         */
                        public BillListBeanX() {
                        }

                        /**
                         * Reads in writeToParcel's order. The three strings after the expand byte
                         * have to be read last, because that is where they were written.
                         */
                        protected BillListBeanX(Parcel in) {
                            codeX = in.readString();
                            resCode = in.readString();
                            resName = in.readString();
                            resType = in.readString();
                            totUnpaidAmt = in.readDouble();
                            unpaidAmt = in.readDouble();
                            status = in.readString();
                            productCode = in.readString();
                            productName = in.readString();
                            priceConfigBeans = in.createTypedArrayList(HistoryItemDetailResult.ResultBean.PriceConfigBean.CREATOR);
                            expand = in.readByte() != 0;
                            dataType = in.readString();
                            accountPeriod = in.readString();
                            subjectCode = in.readString();
                        }

                    }


                    /**
                     * Reads accountPeriod, totAmt, the bill list, select, the two amounts and
                     * open, matching writeToParcel. The bill list is rebuilt through
                     * BillListBeanX.CREATOR, not BillListBean.CREATOR.
                     */
                    protected AccListBeanX(Parcel in) {
                        accountPeriod = in.readString();
                        totAmt = in.readDouble();
                        billList = in.createTypedArrayList(BillListBeanX.CREATOR);
                        select = in.readByte() != 0;
                        collectAmt = in.readDouble();
                        holdUpAmt = in.readDouble();
                        open = in.readByte() != 0;
                    }

                    /**
                     * Used by ParkListBean's constructor through createTypedArrayList to rebuild
                     * each period element.
                     */
                    public static final Creator<AccListBeanX> CREATOR = new Creator<AccListBeanX>() {
                        @Override
                        public AccListBeanX createFromParcel(Parcel in) {
                            return new AccListBeanX(in);
                        }

                        @Override
                        public AccListBeanX[] newArray(int size) {
                            return new AccListBeanX[size];
                        }
                    };


                    /**
                     * Leaves every amount at 0.0, every flag false and billList null until the
                     * setters are called.
                     */
                    public AccListBeanX() {
                    }


                    @Override
                    public int describeContents() {
                        return 0;
                    }

                }


                /**
                 * Wire order: the two label strings, parkCode, parkName, four doubles, the period
                 * list, the select, expand and detail bytes, and accPeriodFromTo last.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(collectAmtName);
                    dest.writeString(holdUpAmtName);
                    dest.writeString(parkCode);
                    dest.writeString(parkName);
                    dest.writeDouble(totAmt);
                    dest.writeDouble(arrearsAmt);
                    dest.writeDouble(collectAmt);
                    dest.writeDouble(holdUpAmt);
                    // Each AccListBeanX writes its own nested bill list here, so this call can
                    // cover several levels of data.
                    dest.writeTypedList(accList);
                    dest.writeByte((byte) (select ? 1 : 0));
                    dest.writeByte((byte) (expand ? 1 : 0));
                    dest.writeByte((byte) (detail ? 1 : 0));
                    dest.writeString(accPeriodFromTo);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Public no-argument constructor for building a park by hand; the Parcel
                 * constructor is protected.
                 */
                public ParkListBean() {
                }

                /**
                 * Reads back the thirteen values in writeToParcel's order. The three flag bytes
                 * come after the period list, so a misread inside any AccListBeanX shifts the
                 * values of select, expand and detail.
                 */
                protected ParkListBean(Parcel in) {
                    collectAmtName = in.readString();
                    holdUpAmtName = in.readString();
                    parkCode = in.readString();
                    parkName = in.readString();
                    totAmt = in.readDouble();
                    arrearsAmt = in.readDouble();
                    collectAmt = in.readDouble();
                    holdUpAmt = in.readDouble();
                    accList = in.createTypedArrayList(AccListBeanX.CREATOR);
                    select = in.readByte() != 0;
                    expand = in.readByte() != 0;
                    detail = in.readByte() != 0;
                    accPeriodFromTo = in.readString();
                }

                /**
                 * Referenced from TypeListBean's constructor through createTypedArrayList to
                 * rebuild parkList.
                 */
                public static final Creator<ParkListBean> CREATOR = new Creator<ParkListBean>() {
                    @Override
                    public ParkListBean createFromParcel(Parcel in) {
                        return new ParkListBean(in);
                    }

                    @Override
                    public ParkListBean[] newArray(int size) {
                        return new ParkListBean[size];
                    }
                };
            }


            /**
             * Accounting period directly under a fee type. It has the two label strings, an
             * arrears amount, a select flag and a bill list of BillListBean, plus the public open
             * flag.
             */
            public static class AccListBean implements Parcelable {

                private String collectAmtName;
                private String holdUpAmtName;

                public String getCollectAmtName() {
                    return collectAmtName;
                }

                public void setCollectAmtName(String collectAmtName) {
                    this.collectAmtName = collectAmtName;
                }

                public String getHoldUpAmtName() {
                    return holdUpAmtName;
                }

                public void setHoldUpAmtName(String holdUpAmtName) {
                    this.holdUpAmtName = holdUpAmtName;
                }

                /**
                 * Wire order: the two labels, accountPeriod, four doubles, the select byte, then
                 * billList. select comes before the list here, while AccListBeanX writes its list
                 * first.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(collectAmtName);
                    dest.writeString(holdUpAmtName);
                    dest.writeString(accountPeriod);
                    dest.writeDouble(totAmt);
                    dest.writeDouble(arrearsAmt);
                    dest.writeDouble(collectAmt);
                    dest.writeDouble(holdUpAmt);
                    dest.writeByte((byte) (select ? 1 : 0));
                    dest.writeTypedList(billList);
                }


                /**
                 * Declared between methods, but it is part of the Parcel as the second double
                 * after totAmt.
                 */
                private double arrearsAmt;

                /**
                 * Reads in the same order as writeToParcel. Bills are rebuilt through
                 * BillListBean.CREATOR, matching the element type of billList.
                 */
                protected AccListBean(Parcel in) {
                    collectAmtName = in.readString();
                    holdUpAmtName = in.readString();
                    accountPeriod = in.readString();
                    totAmt = in.readDouble();
                    arrearsAmt = in.readDouble();
                    collectAmt = in.readDouble();
                    holdUpAmt = in.readDouble();
                    select = in.readByte() != 0;
                    billList = in.createTypedArrayList(BillListBean.CREATOR);
                }

                public static final Creator<AccListBean> CREATOR = new Creator<AccListBean>() {
                    @Override
                    public AccListBean createFromParcel(Parcel in) {
                        return new AccListBean(in);
                    }

                    @Override
                    public AccListBean[] newArray(int size) {
                        return new AccListBean[size];
                    }
                };

                public double getArrearsAmt() {
                    return arrearsAmt;
                }

                public void setArrearsAmt(double arrearsAmt) {
                    this.arrearsAmt = arrearsAmt;
                }

                private double collectAmt;
                private double holdUpAmt;

                public double getCollectAmt() {
                    return collectAmt;
                }

                public void setCollectAmt(double collectAmt) {
                    this.collectAmt = collectAmt;
                }

                public double getHoldUpAmt() {
                    return holdUpAmt;
                }

                public void setHoldUpAmt(double holdUpAmt) {
                    this.holdUpAmt = holdUpAmt;
                }

                private String accountPeriod;
                private double totAmt;
                private boolean select;
                private List<BillListBean> billList;
                /**
                 * Not written by writeToParcel. The initializer runs in every constructor,
                 * including the Parcel one, so an instance rebuilt from a Parcel has open false.
                 */
                public boolean open = false;

                public AccListBean() {
                }

                public String getAccountPeriod() {
                    return accountPeriod;
                }

                public void setAccountPeriod(String accountPeriod) {
                    this.accountPeriod = accountPeriod;
                }

                public double getTotAmt() {
                    return totAmt;
                }

                public void setTotAmt(double totAmt) {
                    this.totAmt = totAmt;
                }

                public List<BillListBean> getBillList() {
                    return billList;
                }

                public void setBillList(List<BillListBean> billList) {
                    this.billList = billList;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Bill line under an AccListBean. Its fields match BillListBeanX, but in this
                 * Parcel layout accountPeriod and subjectCode come straight after the amounts and
                 * the price list is written last.
                 */
                public static class BillListBean implements Parcelable {
                    private boolean expand;

                    public boolean isExpand() {
                        return expand;
                    }

                    public void setExpand(boolean expand) {
                        this.expand = expand;
                    }

                    private String dataType;
                    private String accountPeriod;
                    private String subjectCode;

                    public String getAccountPeriod() {
                        return accountPeriod;
                    }

                    public void setAccountPeriod(String accountPeriod) {
                        this.accountPeriod = accountPeriod;
                    }

                    public String getDataType() {
                        return dataType;
                    }

                    public void setDataType(String dataType) {
                        this.dataType = dataType;
                    }

                    public List<HistoryItemDetailResult.ResultBean.PriceConfigBean> getPriceConfigBeans() {
                        return priceConfigBeans;
                    }

                    public void setPriceConfigBeans(List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfigBeans) {
                        this.priceConfigBeans = priceConfigBeans;
                    }

                    /**
                     * Not included in writeToParcel, so it reads back as null after a Parcel round
                     * trip.
                     */
                    private String pullFlag;

                    public String getPullFlag() {
                        return pullFlag;
                    }

                    public void setPullFlag(String pullFlag) {
                        this.pullFlag = pullFlag;
                    }

                    public String getSubjectCode() {
                        return subjectCode;
                    }

                    public void setSubjectCode(String subjectCode) {
                        this.subjectCode = subjectCode;
                    }

                    private List<HistoryItemDetailResult.ResultBean.PriceConfigBean> priceConfigBeans;

                    /**
                     * Binds the JSON key "code" to this field, as in BillListBeanX.
                     */
                    @SerializedName("code")
                    private String codeX;
                    private String resCode;
                    private String resName;
                    private String resType;
                    private double totUnpaidAmt;
                    private String status;
                    private String productCode;
                    private String productName;

                    public String getCodeX() {
                        return codeX;
                    }

                    public void setCodeX(String codeX) {
                        this.codeX = codeX;
                    }

                    public String getResCode() {
                        return resCode;
                    }

                    public void setResCode(String resCode) {
                        this.resCode = resCode;
                    }

                    public String getResName() {
                        return resName;
                    }

                    public void setResName(String resName) {
                        this.resName = resName;
                    }

                    public String getResType() {
                        return resType;
                    }

                    public void setResType(String resType) {
                        this.resType = resType;
                    }

                    public double getTotUnpaidAmt() {
                        return totUnpaidAmt;
                    }

                    public void setTotUnpaidAmt(double totUnpaidAmt) {
                        this.totUnpaidAmt = totUnpaidAmt;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public String getProductCode() {
                        return productCode;
                    }

                    public void setProductCode(String productCode) {
                        this.productCode = productCode;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    /**
                     * Written as the second double, right after totUnpaidAmt. Both readers expect
                     * it there.
                     */
                    private double unpaidAmt;

                    public double getUnpaidAmt() {
                        return unpaidAmt;
                    }

                    public void setUnpaidAmt(double unpaidAmt) {
                        this.unpaidAmt = unpaidAmt;
                    }


                    /**
                     * Public no-argument constructor so a bill can be built without a Parcel.
                     */
                    public BillListBean() {
                    }


                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Order: four strings, totUnpaidAmt, unpaidAmt, accountPeriod, subjectCode,
                     * status, productCode, productName, the expand byte, dataType, then the price
                     * list. This layout is shared only by this class's constructor and
                     * readFromParcel.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(codeX);
                        dest.writeString(resCode);
                        dest.writeString(resName);
                        dest.writeString(resType);
                        dest.writeDouble(totUnpaidAmt);
                        dest.writeDouble(unpaidAmt);
                        dest.writeString(accountPeriod);
                        dest.writeString(subjectCode);
                        dest.writeString(status);
                        dest.writeString(productCode);
                        dest.writeString(productName);
                        dest.writeByte((byte) (expand ? 1 : 0));
                        dest.writeString(dataType);
                        dest.writeTypedList(priceConfigBeans);
                    }

                    /**
                     * Refills this instance with the same sequence as the protected constructor.
                     * It relies on the Parcel being positioned at the start of a BillListBean
                     * written by writeToParcel.
                     */
                    public void readFromParcel(Parcel in) {
                        codeX = in.readString();
                        resCode = in.readString();
                        resName = in.readString();
                        resType = in.readString();
                        totUnpaidAmt = in.readDouble();
                        unpaidAmt = in.readDouble();
                        accountPeriod = in.readString();
                        subjectCode = in.readString();
                        status = in.readString();
                        productCode = in.readString();
                        productName = in.readString();
                        expand = in.readByte() != 0;
                        dataType = in.readString();
                        // Read last because writeToParcel writes the list last. A null list comes
                        // back as null.
                        priceConfigBeans = in.createTypedArrayList(HistoryItemDetailResult.ResultBean.PriceConfigBean.CREATOR);
                    }

                    /**
                     * Mirrors writeToParcel step by step. The expand byte is read before dataType,
                     * and the price list comes at the end.
                     */
                    protected BillListBean(Parcel in) {
                        codeX = in.readString();
                        resCode = in.readString();
                        resName = in.readString();
                        resType = in.readString();
                        totUnpaidAmt = in.readDouble();
                        unpaidAmt = in.readDouble();
                        accountPeriod = in.readString();
                        subjectCode = in.readString();
                        status = in.readString();
                        productCode = in.readString();
                        productName = in.readString();
                        expand = in.readByte() != 0;
                        dataType = in.readString();
                        priceConfigBeans = in.createTypedArrayList(HistoryItemDetailResult.ResultBean.PriceConfigBean.CREATOR);
                    }

                    /**
                     * Used by AccListBean's constructor through createTypedArrayList, and
                     * available to code that unparcels a single BillListBean.
                     */
                    public static final Creator<BillListBean> CREATOR = new Creator<BillListBean>() {
                        @Override
                        public BillListBean createFromParcel(Parcel in) {
                            return new BillListBean(in);
                        }

                        @Override
                        public BillListBean[] newArray(int size) {
                            return new BillListBean[size];
                        }
                    };
                }

            }
        }
    }
}
