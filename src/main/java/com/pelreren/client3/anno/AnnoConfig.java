/*
 * Holds the relative request paths for the announcement screens: list, detail, read-or-like and
 * clear-all.
 */
package com.pelreren.client3.anno;

public interface AnnoConfig {
	String GET_ANNO_LIST_URL = "anno/annoListQuery.do";
	String GET_ANNO_DETAIL_URL = "anno/findAnnoById.do";
	String GET_ANNO_READ_OR_LAUD_URL = "anno/readOrLaud.do";
	String CLEAR_ALL_ANNO="anno/cleanAll.do";
}
