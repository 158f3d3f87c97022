/*
 * Builds one row per card entry and reuses inflated rows through a ViewHolder kept in each row's
 * tag. A row shows the holder name, the card number formatted by StringUtils.setFileAddSpace and
 * trimmed, and a card-type image. Tapping the row puts the card id in a parameter map and opens
 * OilOrderListRecordActivity through UIManager. The delete button hands the row position to the
 * hosting activity, so the adapter's context must be an OilManagerActivity.
 */
package com.talveza.artifact.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.ListBaseAdapter;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.mine.model.MineModel;
import com.talveza.artifact.mine.view.OilManagerActivity;
import com.talveza.artifact.mine.view.OilOrderListRecordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 油卡管理Adapter: one row per card. A row tap opens the card's orders; its delete button asks
 * OilManagerActivity to delete the card at that position.
 */
public class OilManagerAdapter extends ListBaseAdapter<MineModel.MineData> {

    public OilManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // getItem comes from ListBaseAdapter and supplies the entry for this position.
        final MineModel.MineData item = getItem(position);

        // A row is inflated only when the list offers no recycled view. Otherwise its holder is
        // the one stored in the tag below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_oil_manager, viewGroup, false);
            holder = new ViewHolder();
            holder.name_tv = view.findViewById(R.id.name_tv);
            holder.no_tv = view.findViewById(R.id.no_tv);
            holder.type_img = view.findViewById(R.id.type_img);
            holder.delete_tv = view.findViewById(R.id.delete_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name_tv.setText(item.getName());
        // With a null card number the text is left unchanged, so a recycled row keeps the number
        // it showed before.
        if (item.getOliCardNo() != null) {
            holder.no_tv.setText(StringUtils.setFileAddSpace(item.getOliCardNo()).trim());
        }
        // Oil type "1" is a CNPC card, any other value a Sinopec card.
        holder.type_img.setImageResource("1".equals(item.getOilType()) ? R.mipmap.shiyou_bg : R.mipmap.shihua_bg);

        // Listeners are set on every bind, so they capture this position's item and replace those
        // from the row's earlier use.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("oilCardId", item.getId());
                UIManager.switcher(context, params, OilOrderListRecordActivity.class);
            }
        });
        // Only the position is passed, not the card. The context is cast to OilManagerActivity,
        // and any other context throws ClassCastException on tap.
        holder.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OilManagerActivity) context).deleteOilCard(position);
            }
        });
        return view;
    }

    /**
     * Caches the four views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        TextView name_tv;  //持卡人
        TextView no_tv;  //卡号
        ImageView type_img;  //油卡类型
        TextView delete_tv;  //删除
    }
}
