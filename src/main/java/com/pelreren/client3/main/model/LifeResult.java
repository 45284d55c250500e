/*
 * Holds the life page response as plain getter and setter beans: LifeResult wraps one ResultBean,
 * and ResultBean groups banner lists, promotion entries, product and service sections, a service
 * entry list and five status strings. Each section type nests its own item bean, and several item
 * beans repeat the same fields under separate types. No field is initialised and no accessor
 * checks its input, so every object and list reads null, and every int reads 0, until something
 * sets it. Getters hand back the stored reference itself, so changing a returned list changes this
 * object.
 */
package com.pelreren.client3.main.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 生活页数据
 */
public class LifeResult extends BaseResultModel {
    /**
     * Single payload of the response; it is null until setResult is called, so callers reading
     * sections through it must check it first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Container for every section of the page; each section is independent, so any one of them may
     * be null while the others are set.
     */
    public static class ResultBean {
        /**
         * The four banner lists use four distinct types with identical fields, so an item of one
         * cannot be put into another list without copying its fields across.
         */
        private List<BannerTopBean> bannerTop;
        private List<Banner1Bean> banner1;
        private List<Banner2Bean> banner2;
        private List<Banner3Bean> banner3;
        /**
         * Promotion entries carry adDesc instead of the adId and title that the banner items have.
         */
        private List<PromotionAreaBean> promotionArea;
        /**
         * Unlike the list sections, hot recommend, seckill, service group, recommend service and
         * recommend shop are wrapper objects whose items sit in their own datas field, so reaching
         * an item takes two null checks: the wrapper, then its list.
         */
        private HotRecommendBean hotRecommend;
        private SeckillActivityBean seckillActivity;
        private LifeServiceGroupBean lifeServiceGroup;
        private RecommendServiceBean recommendService;
        private RecommendShopBean recommendShop;
        /**
         * Its item type implements Serializable; among the types in this class it is the only one
         * whose items can go through Java serialization on their own.
         */
        private List<LifeServiceListBean> lifeServiceList;
        /**
         * The five status values are free strings; nothing in this class parses them or limits
         * them to a set of values, so callers compare them as text.
         */
        private String ghomeshopStatus;
        private String homeshopStatus;
        private String lifestoreStatus;
        private String ienjoysHelpStatus;
        private String clothingCollectionStatus;

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * alters this bean.
         */
        public List<BannerTopBean> getBannerTop() {
            return bannerTop;
        }

        /**
         * Stores the given reference as is; passing null clears the section, and later changes to
         * the caller's list show through here.
         */
        public void setBannerTop(List<BannerTopBean> bannerTop) {
            this.bannerTop = bannerTop;
        }

        public List<Banner1Bean> getBanner1() {
            return banner1;
        }

        public void setBanner1(List<Banner1Bean> banner1) {
            this.banner1 = banner1;
        }

        public List<Banner2Bean> getBanner2() {
            return banner2;
        }

        public void setBanner2(List<Banner2Bean> banner2) {
            this.banner2 = banner2;
        }

        public List<Banner3Bean> getBanner3() {
            return banner3;
        }

        public void setBanner3(List<Banner3Bean> banner3) {
            this.banner3 = banner3;
        }

        public List<PromotionAreaBean> getPromotionArea() {
            return promotionArea;
        }

        public void setPromotionArea(List<PromotionAreaBean> promotionArea) {
            this.promotionArea = promotionArea;
        }

        public HotRecommendBean getHotRecommend() {
            return hotRecommend;
        }

        public void setHotRecommend(HotRecommendBean hotRecommend) {
            this.hotRecommend = hotRecommend;
        }

        public SeckillActivityBean getSeckillActivity() {
            return seckillActivity;
        }

        public void setSeckillActivity(SeckillActivityBean seckillActivity) {
            this.seckillActivity = seckillActivity;
        }

        /**
         * Returns the section wrapper, not its inner data; callers still have to unwrap datas and
         * then groupList, each of which may be null.
         */
        public LifeServiceGroupBean getLifeServiceGroup() {
            return lifeServiceGroup;
        }

        public void setLifeServiceGroup(LifeServiceGroupBean lifeServiceGroup) {
            this.lifeServiceGroup = lifeServiceGroup;
        }

        public RecommendServiceBean getRecommendService() {
            return recommendService;
        }

        public void setRecommendService(RecommendServiceBean recommendService) {
            this.recommendService = recommendService;
        }

        public RecommendShopBean getRecommendShop() {
            return recommendShop;
        }

        public void setRecommendShop(RecommendShopBean recommendShop) {
            this.recommendShop = recommendShop;
        }

        public List<LifeServiceListBean> getLifeServiceList() {
            return lifeServiceList;
        }

        public void setLifeServiceList(List<LifeServiceListBean> lifeServiceList) {
            this.lifeServiceList = lifeServiceList;
        }

        public String getGhomeshopStatus() {
            return ghomeshopStatus;
        }

        /**
         * Stores the status string unchanged; null and empty strings are accepted alike.
         */
        public void setGhomeshopStatus(String ghomeshopStatus) {
            this.ghomeshopStatus = ghomeshopStatus;
        }

        public String getHomeshopStatus() {
            return homeshopStatus;
        }

        public void setHomeshopStatus(String homeshopStatus) {
            this.homeshopStatus = homeshopStatus;
        }

        public String getLifestoreStatus() {
            return lifestoreStatus;
        }

        public void setLifestoreStatus(String lifestoreStatus) {
            this.lifestoreStatus = lifestoreStatus;
        }

        public String getIenjoysHelpStatus() {
            return ienjoysHelpStatus;
        }

        public void setIenjoysHelpStatus(String ienjoysHelpStatus) {
            this.ienjoysHelpStatus = ienjoysHelpStatus;
        }

        public String getClothingCollectionStatus() {
            return clothingCollectionStatus;
        }

        public void setClothingCollectionStatus(String clothingCollectionStatus) {
            this.clothingCollectionStatus = clothingCollectionStatus;
        }

        /**
         * Top banner item: an ad with its image, a jump target given by jumpType and jump, a
         * parentCode and a display name for the jump content, all as strings.
         */
        public static class BannerTopBean {
            private String adId;
            private String adName;
            private String title;
            private String imgUrl;
            /**
             * jumpType and jump travel as a pair of plain strings; this class does not check that
             * they agree or that either one is present.
             */
            private String jumpType;
            private String jump;
            private String parentCode;
            private String jumpContentName;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getJumpContentName() {
                return jumpContentName;
            }

            public void setJumpContentName(String jumpContentName) {
                this.jumpContentName = jumpContentName;
            }

        }

        /**
         * Same eight string fields as BannerTopBean, under its own type for the banner1 list.
         */
        public static class Banner1Bean {
            private String adId;
            private String adName;
            private String title;
            private String imgUrl;
            private String jumpType;
            private String jump;
            private String parentCode;
            private String jumpContentName;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getJumpContentName() {
                return jumpContentName;
            }

            public void setJumpContentName(String jumpContentName) {
                this.jumpContentName = jumpContentName;
            }

        }

        /**
         * Same eight string fields again, typed separately for the banner2 list.
         */
        public static class Banner2Bean {
            private String adId;
            private String adName;
            private String title;
            private String imgUrl;
            private String jumpType;
            private String jump;
            private String parentCode;
            private String jumpContentName;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getJumpContentName() {
                return jumpContentName;
            }

            public void setJumpContentName(String jumpContentName) {
                this.jumpContentName = jumpContentName;
            }

        }

        /**
         * Same eight string fields again, typed separately for the banner3 list.
         */
        public static class Banner3Bean {
            private String adId;
            private String adName;
            private String title;
            private String imgUrl;
            private String jumpType;
            private String jump;
            private String parentCode;
            private String jumpContentName;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getJumpContentName() {
                return jumpContentName;
            }

            public void setJumpContentName(String jumpContentName) {
                this.jumpContentName = jumpContentName;
            }

        }

        /**
         * Promotion area entry: seven strings, with a description in place of an ad id and title,
         * and the same jump fields as the banner items.
         */
        public static class PromotionAreaBean {
            private String adName;
            private String adDesc;
            private String imgUrl;
            private String jumpType;
            private String jump;
            private String parentCode;
            private String jumpContentName;

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getAdDesc() {
                return adDesc;
            }

            public void setAdDesc(String adDesc) {
                this.adDesc = adDesc;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public String getJumpContentName() {
                return jumpContentName;
            }

            public void setJumpContentName(String jumpContentName) {
                this.jumpContentName = jumpContentName;
            }

        }

        /**
         * Hot recommend section; its only content is the datas list, so a null list and an empty
         * list are the two ways it holds no products.
         */
        public static class HotRecommendBean {
            private List<DatasBean> datas;

            public List<DatasBean> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasBean> datas) {
                this.datas = datas;
            }

            /**
             * Product shown under hot recommend, with its id, name, image and vipPrice.
             */
            public static class DatasBean {
                /**
                 * productId is a String, so ids are compared as text, never as numbers.
                 */
                private String productId;
                private String productName;
                private String imgUrl;
                /**
                 * The price is kept as a String, so any formatting or arithmetic is left to
                 * whoever reads it; an empty or non-numeric value is stored unchanged.
                 */
                private String vipPrice;

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getVipPrice() {
                    return vipPrice;
                }

                public void setVipPrice(String vipPrice) {
                    this.vipPrice = vipPrice;
                }

            }

        }

        /**
         * Seckill section: an int sort next to the list of seckill items.
         */
        public static class SeckillActivityBean {
            /**
             * sort is a primitive int, so a section whose sort was never set reads 0 and cannot be
             * told apart from one set to 0.
             */
            private int sort;
            private List<DatasBeanX> datas;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public List<DatasBeanX> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasBeanX> datas) {
                this.datas = datas;
            }

            /**
             * Item of the seckill list, named DatasBeanX so that it does not clash with the other
             * nested DatasBean types in this class.
             */
            public static class DatasBeanX {
                private String id;
                /**
                 * Each item carries its own shopId and shopName; nothing here requires the items
                 * of one list to share a shop.
                 */
                private String shopId;
                private String shopName;
                private String thumbUrl;
                /**
                 * price and vipPrice are separate strings; nothing here compares them or checks
                 * that one is lower.
                 */
                private String price;
                private String vipPrice;
                /**
                 * isBeginSeckill and isArriveTotal are ints rather than booleans, so any number is
                 * kept as given, and each reads 0 until set.
                 */
                private int isBeginSeckill;
                private int isArriveTotal;
                /**
                 * The start time stays a raw string; nothing in this class parses it, so its
                 * format is whatever the source supplied.
                 */
                private String seckillStartTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public void setThumbUrl(String thumbUrl) {
                    this.thumbUrl = thumbUrl;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getVipPrice() {
                    return vipPrice;
                }

                public void setVipPrice(String vipPrice) {
                    this.vipPrice = vipPrice;
                }

                public int getIsBeginSeckill() {
                    return isBeginSeckill;
                }

                public void setIsBeginSeckill(int isBeginSeckill) {
                    this.isBeginSeckill = isBeginSeckill;
                }

                public int getIsArriveTotal() {
                    return isArriveTotal;
                }

                public void setIsArriveTotal(int isArriveTotal) {
                    this.isArriveTotal = isArriveTotal;
                }

                public String getSeckillStartTime() {
                    return seckillStartTime;
                }

                public void setSeckillStartTime(String seckillStartTime) {
                    this.seckillStartTime = seckillStartTime;
                }

            }

        }

        /**
         * Service group section: an int sort and a single datas object, not a list, which in turn
         * holds groupList.
         */
        public static class LifeServiceGroupBean {
            private int sort;
            /**
             * Reaching a group item takes three steps, this field, then groupList, then the
             * element, and each step can be null.
             */
            private DatasBean datas;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public DatasBean getDatas() {
                return datas;
            }

            public void setDatas(DatasBean datas) {
                this.datas = datas;
            }

            /**
             * Holder one level down whose only field is the group list; it shares the simple name
             * DatasBean with the hot recommend item but is a different type.
             */
            public static class DatasBean {
                private List<GroupListBean> groupList;

                public List<GroupListBean> getGroupList() {
                    return groupList;
                }

                public void setGroupList(List<GroupListBean> groupList) {
                    this.groupList = groupList;
                }

                /**
                 * Group buying entry with its code, name, thumbnail string and two prices.
                 */
                public static class GroupListBean {
                    private String groupCode;
                    private String productName;
                    /**
                     * thumImgUrls is a single String despite its plural name; nothing in this
                     * class splits it into several values.
                     */
                    private String thumImgUrls;
                    /**
                     * groupBuyingPrice and defaultPrice are both strings, so any comparison
                     * between them happens elsewhere.
                     */
                    private String groupBuyingPrice;
                    private String defaultPrice;

                    public String getGroupCode() {
                        return groupCode;
                    }

                    public void setGroupCode(String groupCode) {
                        this.groupCode = groupCode;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    public String getThumImgUrls() {
                        return thumImgUrls;
                    }

                    public void setThumImgUrls(String thumImgUrls) {
                        this.thumImgUrls = thumImgUrls;
                    }

                    public String getGroupBuyingPrice() {
                        return groupBuyingPrice;
                    }

                    public void setGroupBuyingPrice(String groupBuyingPrice) {
                        this.groupBuyingPrice = groupBuyingPrice;
                    }

                    public String getDefaultPrice() {
                        return defaultPrice;
                    }

                    public void setDefaultPrice(String defaultPrice) {
                        this.defaultPrice = defaultPrice;
                    }

                }

            }

        }

        /**
         * Recommend service section wrapping a list of DatasBeanXX items.
         */
        public static class RecommendServiceBean {
            private List<DatasBeanXX> datas;

            public List<DatasBeanXX> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasBeanXX> datas) {
                this.datas = datas;
            }

            /**
             * Service item identified by productCode rather than the productId used by the product
             * items in this class.
             */
            public static class DatasBeanXX {
                private String productCode;
                private String productName;
                private String thumImgUrls;
                private String defaultPrice;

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

                public String getThumImgUrls() {
                    return thumImgUrls;
                }

                public void setThumImgUrls(String thumImgUrls) {
                    this.thumImgUrls = thumImgUrls;
                }

                public String getDefaultPrice() {
                    return defaultPrice;
                }

                public void setDefaultPrice(String defaultPrice) {
                    this.defaultPrice = defaultPrice;
                }

            }

        }

        /**
         * Recommend shop section wrapping a list of DatasBeanXXX items.
         */
        public static class RecommendShopBean {
            private List<DatasBeanXXX> datas;

            public List<DatasBeanXXX> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasBeanXXX> datas) {
                this.datas = datas;
            }

            /**
             * Shop product item with an id, a name, an image and one price string; it has the same
             * fields as the hot recommend item, except that the price field is price, not
             * vipPrice.
             */
            public static class DatasBeanXXX {
                private String productId;
                private String productName;
                private String imgUrl;
                private String price;

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

            }

        }

        /**
         * Entry of the life service list; because it implements Serializable, a single entry can
         * be put into a Bundle or an Intent extra as a Serializable.
         */
        public static class LifeServiceListBean implements Serializable {
            private String name;
            private String iconUrl;
            /**
             * name, iconUrl and functionUrl are plain strings, with no check that the URLs are
             * well formed.
             */
            private String functionUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getFunctionUrl() {
                return functionUrl;
            }

            public void setFunctionUrl(String functionUrl) {
                this.functionUrl = functionUrl;
            }

        }

    }

}
