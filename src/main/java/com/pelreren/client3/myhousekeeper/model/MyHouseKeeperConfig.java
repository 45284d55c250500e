/*
 * String constants naming three relative request paths: fetching a detail record, fetching an
 * evaluation and saving an evaluation.
 */
package com.pelreren.client3.myhousekeeper.model;

public class MyHouseKeeperConfig {
    public final static String GET_BUTLER_DETAIL = "api/ghome/butler/getDetail.do";

    public final static String GET_BUTLER_EVALUATION = "api/ghome/butler/getEvaluation.do";

    public final static String SAVE_BUTLER_EVALUATION = "api/ghome/butler/saveEvaluation.do";
}
