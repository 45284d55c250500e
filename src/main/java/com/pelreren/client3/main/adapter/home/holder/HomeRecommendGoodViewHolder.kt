/*
 * Shows one recommended product card in the home list and opens that product's detail page in the
 * H5 activity when the card is tapped. onBind fills in the image, name and price from data.product
 * and sets tags for click tracking. The click listener is set once in init and reads the holder's
 * bindData when tapped, so it uses the product bound at that moment rather than one captured
 * earlier.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.http.rsa.Des3_g
import com.pelreren.lib3.http.rsa.HttpUtil
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.pelreren.lib3.view.util.DisplayUtil
import java.net.URLEncoder

class HomeRecommendGoodViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.LifeRecommendGoodData>(adapter, itemView) {

    /**
     * Six dp converted to pixels, used as the corner radius for the top corners of the image. It
     * is computed lazily, on first use, because the conversion needs context.
     */
    private val dp6 by lazy { DisplayUtil.dip2px(context, 6f) }

    init {
        itemView.setOnClickListener {
            // The URL is SERVER_URL plus the detail path and a p parameter. The p value is a
            // JSON-like string of the product id, the user's main project code, the user id and
            // property "2", passed through Des3_g.encode with HttpUtil.DES_KEY. A URL-encoded v
            // parameter and shareType are appended after it. The two booleans go to
            // startH5Activity as given.
            PelreRenH5Activity.startH5Activity(context,
                CommonLibConfig.SERVER_URL + "gshop/homepage/getProductDetailById.do?p=" + Des3_g.encode("{productId:\"${bindData.product.productId}\",projectCode:\"${SelletorApplication.Instance().userInfo.mainProjectCode}\",userId:\"${SelletorApplication.Instance().userInfo.userId}\",property:\"2\"}", HttpUtil.DES_KEY)
                        +"&v=${URLEncoder.encode("enjoy_link|ghome|6.4.4","utf-8")}"
                        + "&shareType=pelreren_share"
                , true, false)
        }
    }

    override fun onBind(data: MainHomeData.LifeRecommendGoodData, position: Int, payloads: List<Any>) {
        // Stores the product id under "pId" on the view through ClickEventHelper, and stores
        // locationInfo in the view tag.
        ClickEventHelper.putParam(itemView, "pId", data.product.productId)
        itemView.tag = data.locationInfo
        val product = data.product
        // imgUrl may hold several comma-separated urls; only the first one is shown
        val imageUrl = if (product.imgUrl.contains(",")) {
            // For example, "a.jpg,b.jpg" shows "a.jpg", and ",b.jpg" gives an empty string.
            product.imgUrl.split(",")[0]
        } else {
            product.imgUrl
        }
        // The same drawable serves as both the loading and the error image. The image is cropped
        // square and only its top corners are rounded, by dp6.
        ImageLoader.with(context)
            .url(StringUtil.checkUrlProfix(imageUrl))
            .placeholder(R.drawable.a_00_general_imagextstit)
            .error(R.drawable.a_00_general_imagextstit)
            .asSquareTopRoundPx(dp6)
            .into(itemView.findViewById<ImageView>(R.id.sdvImg))
        itemView.findViewById<TextView>(R.id.tvName).text = product.productName
        itemView.findViewById<TextView>(R.id.tvPrice).text = product.price
    }
}
