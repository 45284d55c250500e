/*
 * A response model whose result is a MyPageMark holding six MarkInfo entries, one for each of the
 * page's marks. The entries are plain fields with getters and setters and no logic, so any entry
 * that is never set stays null. Callers must check both getResult() and each entry for null before
 * reading it.
 */
package com.pelreren.client3.main.model;

import com.pelreren.lib3.model.BaseResultModel;

public class GetMyPageMarkResult extends BaseResultModel {

    /**
     * This stays null until setResult is called.
     */
    private MyPageMark result;


    public MyPageMark getResult() {
        return result;
    }

    public void setResult(MyPageMark result) {
        this.result = result;
    }


    /**
     * Being static, MyPageMark can be created without an enclosing GetMyPageMarkResult, unlike the
     * inner status class in MainStatusResult.
     */
    public static class MyPageMark{

        private MarkInfo score;
        private MarkInfo myOrder;
        private MarkInfo coupon;
        private MarkInfo unReadGhomeMsgCount;
        private MarkInfo unReadCommunityMsgCount;
        /**
         * Six separate MarkInfo fields are kept, and nothing here sums or compares them.
         */
        private MarkInfo unReadMsgCount;

        public MarkInfo getScore() {
            return score;
        }

        public void setScore(MarkInfo score) {
            this.score = score;
        }

        public MarkInfo getMyOrder() {
            return myOrder;
        }

        public void setMyOrder(MarkInfo myOrder) {
            this.myOrder = myOrder;
        }

        public MarkInfo getCoupon() {
            return coupon;
        }

        public void setCoupon(MarkInfo coupon) {
            this.coupon = coupon;
        }

        public MarkInfo getUnReadGhomeMsgCount() {
            return unReadGhomeMsgCount;
        }

        public void setUnReadGhomeMsgCount(MarkInfo unReadGhomeMsgCount) {
            this.unReadGhomeMsgCount = unReadGhomeMsgCount;
        }

        public MarkInfo getUnReadCommunityMsgCount() {
            return unReadCommunityMsgCount;
        }

        public void setUnReadCommunityMsgCount(MarkInfo unReadCommunityMsgCount) {
            this.unReadCommunityMsgCount = unReadCommunityMsgCount;
        }

        public MarkInfo getUnReadMsgCount() {
            return unReadMsgCount;
        }

        public void setUnReadMsgCount(MarkInfo unReadMsgCount) {
            this.unReadMsgCount = unReadMsgCount;
        }
    }
}
