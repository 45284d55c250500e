/*
 * RecyclerView adapter that binds QuickBuyProduct items to item_quick_buy_product rows in one of
 * two modes fixed at construction: a recommendation card showing prices, discount, sales count and
 * a refresh button, or a list row with a quantity stepper. onBindViewHolder reads from the shared
 * products list and wires click handlers. Quantity clicks go through changeQuantity, which clamps
 * the value on the product, reports it to the Listener and rebinds every row. The lastProduct flag
 * is read only while binding, so it must be set before the rows are bound or refreshed.
 */
package com.pelreren.client3.payfees.quickbuy;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class QuickBuyAdapter extends RecyclerView.Adapter<QuickBuyAdapter.Holder> {

    /**
     * Holds the caller's list reference, and positions index straight into it, so outside changes
     * to the list only appear after a notify call.
     */
    private final List<QuickBuyProduct> products;
    private final boolean recommendation;
    private final Listener listener;
    /**
     * Read during binding to hide the refresh button; the setter triggers no rebind, so the caller
     * must notify afterwards.
     */
    private boolean lastProduct;

    public QuickBuyAdapter(List<QuickBuyProduct> products, boolean recommendation, Listener listener) {
        this.products = products;
        this.recommendation = recommendation;
        this.listener = listener;
    }

    public void setLastProduct(boolean lastProduct) {
        this.lastProduct = lastProduct;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_buy_product, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QuickBuyProduct product = products.get(position);

        String name = product.getProductName();
        // The spec name is appended in full-width parentheses, e.g. name "Rice" with spec "5kg"
        // shows as "Rice（5kg）"; a null or empty spec leaves the name unchanged.
        if (!TextUtils.isEmpty(product.getStandardName())) {
            name += "（" + product.getStandardName() + "）";
        }

        holder.name.setText(name);
        holder.name.setMaxLines(recommendation ? 2 : 1);

        // The label is dark in recommendation mode and uses the price red in list mode. Passing
        // 0xFFFF604C as the price colour is also what makes setPriceText bold the price.
        int priceTypeColor = recommendation ? 0xFF222222 : 0xFFFF604C;
        setPriceText(holder.price, "顺手买优惠价：", product.getPreferentialPrice(), priceTypeColor, 0xFFFF604C, false);
        setPriceText(holder.normalPrice, "想家商城售价：", product.getNormalPrice(), 0xFF737A80, 0xFF737A80, true);

        BigDecimal discountAmount = product.getDiscountAmount();
        // A discount from the server wins; otherwise it is derived, e.g. normal 12.50 minus
        // preferential 9.90 gives 2.60, shown as "...2.60元". A zero or negative difference gives
        // empty text, which hides the discount view in recommendation mode.
        if (discountAmount == null && product.getNormalPrice() != null && product.getPreferentialPrice() != null) {
            discountAmount = product.getNormalPrice().subtract(product.getPreferentialPrice());
        }
        String discountText = discountAmount != null && discountAmount.signum() > 0
                ? "比想家商城直接购买便宜" + formatMoneyRMB(discountAmount)
                : "";
        holder.discount.setText(discountText);
        holder.sold.setText(product.getSoldQuantity() != null ? "已销售" + product.getSoldQuantity() + "笔" : "");

        // The thumbnail is preferred and the full image is the fallback when the thumbnail is null
        // or empty. The 6dp corner radius is converted to pixels before it reaches the
        // transformation.
        Glide.with(holder.image.getContext())
                .load(TextUtils.isEmpty(product.getThumbUrl()) ? product.getImageUrl() : product.getThumbUrl())
                .transform(new QuickBuyRoundedCornersTransformation(holder.image.getContext(), dp(holder.image, 6)))
                .into(holder.image);

        // Refresh is visible only in recommendation mode and only while the adapter is not flagged
        // as showing the last product.
        holder.refresh.setVisibility(recommendation && !lastProduct ? View.VISIBLE : View.GONE);
        holder.refresh.setOnClickListener(v -> {
            // refresh the recommended product
            listener.onRefresh();
        });

        holder.quantityLayout.setVisibility(recommendation ? View.GONE : View.VISIBLE);
        // The image is sized on every bind: 100dp square for a recommendation, 50dp square for a
        // list row.
        ViewGroup.LayoutParams imageLayoutParams = holder.image.getLayoutParams();
        imageLayoutParams.width = dp(holder.image, recommendation ? 100 : 50);
        imageLayoutParams.height = dp(holder.image, recommendation ? 100 : 50);
        holder.image.setLayoutParams(imageLayoutParams);

        if (recommendation) {
            holder.sold.setVisibility(View.VISIBLE);
            holder.discount.setVisibility(discountText.isEmpty() ? View.GONE : View.VISIBLE);
            // The struck-through normal price is shown only when a normal price exists, so a
            // missing value never leaves a bare label.
            holder.normalPrice.setVisibility(product.getNormalPrice() != null ? View.VISIBLE : View.GONE);
            setRefreshIconSize(holder.refresh, 16);
        } else {
            // hide the statistics for quick buy list
            holder.sold.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
            holder.normalPrice.setVisibility(View.GONE);
            setQuantitySize(holder);
        }

        if (!recommendation) {
            holder.quantity.setText(String.valueOf(product.getQuantity()));
            // At quantity 0 the minus button is disabled and dimmed to 0.88 alpha.
            holder.minus.setEnabled(product.getQuantity() > 0);
            holder.minus.setAlpha(product.getQuantity() > 0 ? 1f : 0.88f);
            holder.minus.setOnClickListener(v -> {
                // Going from 1 (or less) to 0 requires confirming a dialog. Confirming sets the
                // quantity to 0 and notifies the listener, but the adapter does not remove the
                // item from its list.
                if (product.getQuantity() <= 1) {
                    // ask before removing the product
                    DialogUtil.showDialog(v.getContext(), "", "确定删除该商品吗？", "取消", "确定",
                            new DialogUtil.OnShowDialogListener() {
                                @Override
                                public void onConfirmClick() {
                                    changeQuantity(product, 0);
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                } else {
                    changeQuantity(product, product.getQuantity() - 1);
                }
            });
            holder.plus.setOnClickListener(v -> {
                // Stock is checked before the per-item cap. E.g. stock 3 at quantity 3 shows
                // "库存不足"; with no stock value, quantity 5 shows the cap message with 5.
                if (product.getStock() != null && product.getQuantity() >= product.getStock()) {
                    ToastUtil.showToastToCenter(v.getContext(), "库存不足");
                } else if (product.getQuantity() >= product.getMaxQuantity()) {
                    ToastUtil.showToastToCenter(v.getContext(), "单品最多购买" + product.getMaxQuantity() + "件");
                } else {
                    changeQuantity(product, product.getQuantity() + 1);
                }
            });
        }
    }

    /**
     * change the quantity of the product
     *
     * @param product  the product to change
     * @param quantity the new quantity
     */
    final void changeQuantity(QuickBuyProduct product, int quantity) {
        // The value is clamped to [0, max] here and again inside setQuantity. E.g. stock 3 with a
        // request of 4 stores 3, and the listener receives the stored value, not the request.
        product.setQuantity(Math.max(0, Math.min(product.getMaxQuantity(), quantity)));
        listener.onQuantityChanged(product, product.getQuantity());
        // reflect the changes for all items
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Converts dp to pixels by rounding to the nearest pixel, e.g. 6dp at density 2.75 gives 16.5
     * + 0.5 = 17.
     */
    private int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setRefreshIconSize(TextView refresh, int size) {
        // Resizes only the start drawable (index 0). Passing it back through
        // setCompoundDrawablesRelative keeps the bounds just set rather than the drawable's
        // intrinsic size.
        if (refresh.getCompoundDrawablesRelative().length == 0) {
            return;
        }
        Drawable icon = refresh.getCompoundDrawablesRelative()[0];
        if (icon != null) {
            int px = dp(refresh, size);
            icon.setBounds(0, 0, px, px);
            refresh.setCompoundDrawablesRelative(icon, null, null, null);
        }
    }

    /**
     * Shrinks the stepper to a 20dp-high container with 20dp-wide minus, quantity and plus cells.
     * setTextSize(float) takes sp units, so the text is 12sp.
     */
    private void setQuantitySize(Holder holder) {
        int size = dp(holder.quantityLayout, 20);
        // set the container size
        holder.quantityLayout.getLayoutParams().height = dp(holder.quantityLayout, 20);
        holder.quantityLayout.requestLayout();
        // update the size of minus, quantity, and plus buttons
        for (TextView button : new TextView[]{holder.minus, holder.plus}) {
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            layoutParams.width = size;
            button.setLayoutParams(layoutParams);
            // @sp(12)
            button.setTextSize(12f);
        }
        ViewGroup.LayoutParams layoutParams = holder.quantity.getLayoutParams();
        layoutParams.width = size;
        holder.quantity.setLayoutParams(layoutParams);
        // @sp(12)
        holder.quantity.setTextSize(12f);
    }

    /**
     * Returns "" for null; otherwise "¥" plus two decimals rounded half up, e.g. 9.995 gives
     * "¥10.00". toPlainString avoids exponent notation.
     */
    private String formatMoney(BigDecimal money) {
        if (money == null) {
            return "";
        }
        return "¥" + money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Same rounding as formatMoney, but with "元" appended and no symbol, e.g. 2.6 gives "2.60元".
     */
    private String formatMoneyRMB(BigDecimal money) {
        if (money == null) {
            return "";
        }
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元";
    }

    /**
     * Colours the label and price ranges separately and bolds the price only when its colour is
     * the main red. The strikethrough covers the label as well as the price. A null price leaves
     * only the label, with an empty price span.
     */
    private void setPriceText(TextView textView, String label, BigDecimal price, int labelColor, int priceColor, boolean strikeThrough) {
        String text = label + formatMoney(price);
        SpannableString ss = new SpannableString(text);
        // label
        ss.setSpan(new ForegroundColorSpan(labelColor), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // price
        ss.setSpan(new ForegroundColorSpan(priceColor), label.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (priceColor == 0xFFFF604C) {
            // bold price for the main price
            ss.setSpan(new StyleSpan(Typeface.BOLD), label.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // delete line
        if (strikeThrough) {
            ss.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    /**
     * Callbacks to the host screen: onRefresh comes from the refresh button, and onQuantityChanged
     * receives each clamped quantity before the rows rebind.
     */
    public interface Listener {
        void onRefresh();

        void onAdd(QuickBuyProduct product);

        void onQuantityChanged(QuickBuyProduct product, int quantity);
    }

    /**
     * Looks up the row's views once per inflated row so rebinding a recycled row reuses them.
     */
    static class Holder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView name;
        final TextView sold;
        final TextView price;
        final TextView normalPrice;
        final TextView discount;
        final TextView refresh;
        final View quantityLayout;
        final TextView minus;
        final TextView quantity;
        final TextView plus;

        Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            sold = itemView.findViewById(R.id.sold);
            price = itemView.findViewById(R.id.price);
            normalPrice = itemView.findViewById(R.id.normal_price);
            discount = itemView.findViewById(R.id.discount);
            refresh = itemView.findViewById(R.id.refresh);
            quantityLayout = itemView.findViewById(R.id.quantity_layout);
            minus = itemView.findViewById(R.id.minus);
            quantity = itemView.findViewById(R.id.quantity);
            plus = itemView.findViewById(R.id.plus);
        }
    }
}
