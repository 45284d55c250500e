/*
 * Wraps one GlobalDefenceState holding a single int defenceState. getData is null until set, and
 * defenceState reads 0 when never set. This nested class, unlike the others shown, does not
 * implement Serializable.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class GlobalDefenceStateResult extends BaseBean {


    private GlobalDefenceState data;

    public GlobalDefenceState getData() {
        return data;
    }

    public void setData(GlobalDefenceState data) {
        this.data = data;
    }

    public static class GlobalDefenceState {
        private int defenceState;

        public int getDefenceState() {
            return defenceState;
        }

        public void setDefenceState(int defenceState) {
            this.defenceState = defenceState;
        }
    }
}
