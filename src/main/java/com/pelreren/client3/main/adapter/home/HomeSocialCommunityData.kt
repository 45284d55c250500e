package com.pelreren.client3.main.adapter.home

import com.pelreren.client3.main.model.home.HomeIdleModel

/**
 *
 *  二手书闲置, 晒家专区
 *
 **/
data class HomeSocialCommunityData(
    val neighbourList: List<HomeIdleModel>,//晒家专区
    val unuseList: List<HomeIdleModel>,//二手书闲置
)
