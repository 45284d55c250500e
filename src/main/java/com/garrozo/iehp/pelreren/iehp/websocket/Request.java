/*
 * Carries one request to the gateway as an immutable value built through Builder. Builder fields
 * left unset stay 0 or null, and only seqId has a getter.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

/**
 * 发往网关的一次请求：协议号 seqId、发送次数和请求内容
 */
public class Request<T> {
    private final int seqId;
    private final int reqCount;
    private final T req;

    private Request(Builder<T> builder) {
        this.seqId = builder.seqId;
        this.reqCount = builder.reqCount;
        this.req = builder.req;
    }

    public int getSeqId() {
        return seqId;
    }

    public static class Builder<T> {
        private int seqId;
        private int reqCount;
        private T req;

        /**
         * Each setter returns the builder, so calls chain and end with build.
         */
        public Builder<T> seqId(int seqId) {
            this.seqId = seqId;
            return this;
        }

        public Builder<T> reqCount(int reqCount) {
            this.reqCount = reqCount;
            return this;
        }

        public Builder<T> req(T req) {
            this.req = req;
            return this;
        }

        public Request<T> build() {
            return new Request<>(this);
        }
    }
}
