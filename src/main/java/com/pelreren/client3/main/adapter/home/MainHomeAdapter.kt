package com.pelreren.client3.main.adapter.home

/**
 * Each view type is its own layout resource id, so types with different layouts never collide.
 */
private const val TYPE_COMMON_HEAD = R.layout.home_common_title
private const val TYPE_CUSTOM_SERVICE = R.layout.home_custom_service
private const val TYPE_TOP_FUNCTION = R.layout.home_top_function
private const val TYPE_BANNER = R.layout.home_banner
private const val TYPE_AUTH = R.layout.home_card_auth
private const val TYPE_BUSINESS = R.layout.home_card_bus
private const val TYPE_KEEPER = R.layout.home_card_role
private const val TYPE_SERVICE = R.layout.home_card_service
private const val TYPE_SMART_HOME = R.layout.home_card_service_smart
private const val TYPE_PRIZE = R.layout.home_card_prize
private const val TYPE_MARKETING = R.layout.home_card_active
private const val TYPE_SERVICE_TEAM = R.layout.home_card_team
private const val TYPE_SERVICE_ROUND = R.layout.home_card_service_round
private const val TYPE_SERVICE_RECOMMEND = R.layout.idle_card_service
private const val TYPE_SOCIAL = R.layout.idle_card_social
private const val TYPE_NOTICE = R.layout.home_card_notice
private const val TYPE_PRE_PAY = R.layout.home_card_module
/**
 * Shares its layout, and therefore its view type value, with TYPE_PRIZE, so the two cannot be told
 * apart by type.
 */
private const val TYPE_PRE_PAY_H5 = R.layout.home_card_prize
private const val TYPE_VERTICAL_SERVICE = R.layout.home_vertival_service
private const val TYPE_HOT_ACTIVITY = R.layout.home_hot_activity
private const val TYPE_HOT_TOPIC = R.layout.home_hot_topic
private const val TYPE_LIFE_RECOMMEND_AD = R.layout.home_life_recommend_ad
private const val TYPE_LIFE_RECOMMEND_GOOD = R.layout.home_life_recommend_good

private const val TYPE_BOTTOM_PLACE_HOLDER = R.layout.bottom_place_holder

// 特殊
private const val LINE_SORT_MARKETING = 11//营销卡片 属于第几行
