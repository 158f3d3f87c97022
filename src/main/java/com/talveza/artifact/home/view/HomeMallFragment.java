/*
 * Shows the mall product list inside the home screen's mall tab, with two sort buttons above it.
 * initView registers the view with the presenter and asks for the mall data, which comes back
 * through onGetHomeMallData and fills the RecyclerView. The recommended and sales buttons only
 * change which one is highlighted and start no new request.
 */
package com.talveza.artifact.home.view;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.home.adapter.HomeMallListAdapter;
import com.talveza.artifact.home.impl.HomeMallView;
import com.talveza.artifact.home.model.HomeMallModel;
import com.talveza.artifact.home.presenter.HomaMallPresenter;

import java.util.ArrayList;

public class HomeMallFragment extends BasePresenterFragment<HomaMallPresenter> implements HomeMallView, View.OnClickListener {
    @BindView(R.id.recommended)
    TextView recommended;
    @BindView(R.id.sales)
    TextView sales;

    @BindView(R.id.home_mall_content)
    RecyclerView homeMallContent;

    /**
     * Created with the first non-empty response and kept for later ones.
     */
    private HomeMallListAdapter homeMallListAdapter;
    @Override
    protected void initView() {
        super.initView();
        recommended.setOnClickListener(this);
        sales.setOnClickListener(this);
        // The view is registered before the request, so the reply can come back here.
        mPresenter.setHomeMallFragmentView(this);
        mPresenter.getHomeMallDatas(context);

    }

    /**
     * Loading state is not tracked here, and the callback does nothing.
     */
    @Override
    public void onGetDataLoading(Boolean flag) {

    }

    @Override
    public void onGetHomeMallData(HomeMallModel homeMallModel) {
        // Null models and empty lists are ignored, and the list keeps its previous content.
        if(homeMallModel != null && homeMallModel.getList() != null && homeMallModel.getList().size() >0){

            // The adapter is given a new list holding the same items as the model's list.
            ArrayList homeMallBeans = new ArrayList<>(homeMallModel.getList());

            // A list view without an adapter (the first response, or one after the view was
            // rebuilt) gets a new adapter with this copy and a layout manager. Later responses
            // only notify the existing adapter.
            if(homeMallContent.getAdapter() == null){
                homeMallListAdapter = new HomeMallListAdapter(context,homeMallBeans);
                // A vertical linear layout shows one product per row.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                homeMallContent.setLayoutManager(layoutManager);
                homeMallContent.setAdapter(homeMallListAdapter);
            }else {
                homeMallListAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected HomaMallPresenter setPresenter() {
        return new HomaMallPresenter(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_mall;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Tapping one button paints it red on pink and the other dark on gray, so the last one
        // tapped looks selected.
        switch (v.getId()){
            case R.id.recommended:
                recommended.setTextColor(Color.parseColor("#EC1E1E"));
                recommended.setBackgroundColor(Color.parseColor("#FFDCDC"));
                sales.setTextColor(Color.parseColor("#333333"));
                sales.setBackgroundColor(Color.parseColor("#EEEEEE"));
                break;
            case R.id.sales:
                recommended.setTextColor(Color.parseColor("#333333"));
                recommended.setBackgroundColor(Color.parseColor("#EEEEEE"));
                sales.setTextColor(Color.parseColor("#EC1E1E"));
                sales.setBackgroundColor(Color.parseColor("#FFDCDC"));
                break;
            case R.id.home_mall_content:
                Log.d("sss2","sss");
                break;
        }
    }

}
