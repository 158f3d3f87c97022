/*
 * Binds HomeMallModel.Mall goods to item_goods_all rows: a name, a styled price and a network
 * image. The price is rounded to two decimals and split at the dot, so the yuan sign and the
 * decimals render small around a larger whole-number part.
 */
package com.talveza.artifact.home.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveza.artifact.GlideApp;
import com.talveza.artifact.R;
import com.talveza.artifact.common.utils.CustomerTagHandler;
import com.talveza.artifact.home.model.HomeMallModel;

import java.math.BigDecimal;
import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<HomeMallModel.Mall, BaseViewHolder> {

    public HomeGoodsAdapter(List<HomeMallModel.Mall> data) {
        super(R.layout.item_goods_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMallModel.Mall item) {
        //设置商品名称
        helper.setText(R.id.name_tv, item.getGoodsName());
        ImageView goodImg = helper.getView(R.id.goods_img);
        TextView price = helper.getView(R.id.price_tv);
        BigDecimal bigDecimal = new BigDecimal(item.getPrices());
        // Scale 2 with half-up rounding makes the plain string hold exactly one dot and two
        // decimals, so split[1] always exists: 12.345 becomes "12.35", split into "12" and "35",
        // and 12 becomes "12.00".
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        String[] split = bigDecimal.toPlainString().split("\\.");
        // The size tags are not standard HTML, so Html.fromHtml hands them to the
        // CustomerTagHandler to apply the 12 and 18 values.
        price.setText(Html.fromHtml("<font><size value='12'>¥</size></font>"
                        + "<font><size value='18'>" + split[0] + "</size></font>"
                        + "<font><size value='12'>" + "." + split[1] + "</size></font>",
                null, new CustomerTagHandler(mContext)));
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.no_square_banner);
        GlideApp.with(mContext).asDrawable().load(item.getViewpic()).apply(requestOptions).into(goodImg);
    }
}
