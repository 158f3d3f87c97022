/*
 * Shows notices as rows with a title, a plain-text body and a show-more toggle. Binding turns the
 * HTML body into text, then posts a task that caps the body at two lines once the row has been
 * laid out and wraps further. A click listener created per bind keeps its own expanded flag and
 * switches the body between two lines and no limit. For a five-line notice: two lines show first,
 * a tap shows all five, a second tap returns to two.
 */
package com.talveza.artifact.find.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.find.model.NoticeModel;

import java.util.List;

/**
 * Describe: 发现-公告适配器
 */
public class FindNoticeListAdapter extends RecyclerView.Adapter<FindNoticeListAdapter.Holder> {
    private Context mContext;
    /**
     * Read from the model once; the adapter does not see a later setList on that model.
     */
    private List<NoticeModel.Notice> model;

    public FindNoticeListAdapter(Context context, NoticeModel noticeModel) {
        this.mContext = context;
        this.model = noticeModel.getList();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.fragment_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        NoticeModel.Notice notice = model.get(position);
        holder.notice_title.setText(notice.getTitle());
        // Html.fromHtml decodes the markup and the result passes through
        // StringUtils.getTextByHtml; entities still left are replaced on the next line.
        String content = StringUtils.getTextByHtml(Html.fromHtml(notice.getContent()).toString());
        // The " &nbsp; &nbsp;" pair must be replaced before the single "&nbsp;". Otherwise it
        // would become two " \n" breaks instead of one " \r".
        content = content.replace(" &nbsp; &nbsp;", " \r").replace("&nbsp;", " \n")
                .replace("&ldquo;", "\"").replace("&rdquo;", "\"");
        holder.notice_content.setText(content);
        // A new listener is created on every bind, so a recycled row always starts collapsed
        // (isShowMore false), and its label is set to match.
        holder.showMore.setText("显示更多");
        View.OnClickListener showMore = new View.OnClickListener() {
            // Starts false and belongs to this one listener, so expanded state is kept per bind,
            // not per notice.
            boolean isShowMore;

            @Override
            public void onClick(View v) {
                if (isShowMore) {
                    holder.notice_content.setMaxLines(2);
                    holder.showMore.setText("显示更多");
                    isShowMore = false;
                } else {
                    // Integer.MAX_VALUE lifts the line cap so the whole body shows.
                    holder.notice_content.setMaxLines(Integer.MAX_VALUE);
                    holder.showMore.setText("收起  ↑");
                    isShowMore = true;
                }
            }
        };

        // Posting defers the check until the TextView has been laid out; before layout
        // getLineCount does not yet reflect the wrapped text.
        holder.notice_content.post(new Runnable() {
            @Override
            public void run() {
                if (holder.notice_content.getLineCount() > 2) {
                    //设置默认显示内容行数
                    holder.notice_content.setMaxLines(2);
                } else {
                    // Bodies of two lines or fewer get a cap of 15, so they show in full.
                    holder.notice_content.setMaxLines(15);
                }
            }
        });

        holder.showMore.setOnClickListener(showMore);
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView notice_title, notice_content, showMore;

        public Holder(View itemView) {
            super(itemView);
            notice_title = itemView.findViewById(R.id.notice_title);
            notice_content = itemView.findViewById(R.id.notice_content);
            showMore = itemView.findViewById(R.id.show_more);
        }
    }
}
