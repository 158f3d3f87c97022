/*
 * First-run guide made of a non-cancelable agreement dialog shown over a four-page ViewPager. The
 * last page holds the button that leaves for MainActivity. Refusing in the dialog ends the
 * process, while agreeing only closes the dialog. Page views are inflated once into viewList and
 * reused by GuidePageAdapter, and each page loads its image by resource name. The page-change
 * listener moves the redo marker among three indicator images and hides mFour on the last page.
 * The enter button stores first_enter as false in SpUtils before switching screens.
 */
package com.talveza.artifact.login.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.manager.CPResourceUtil;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.mFirst)
    ImageView mFirst;
    @BindView(R.id.mSecond)
    ImageView mSecond;
    @BindView(R.id.mThird)
    ImageView mThird;
    @BindView(R.id.mFour)
    LinearLayout mFour;
    /**
     * Number of guide pages. Images are named guide0 plus the page number, so a value above 9
     * would produce names like guide010.
     */
    private static final int PAGE_SIZE = 4;
    /**
     * Page views built once in initView and reused by the adapter for the whole life of the
     * activity.
     */
    private List<View> viewList;

    @Override
    protected boolean enabledImmersionBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        TextView title = new TextView(this);
        title.setText("<<服务协议和隐私政策>>");
        title.setGravity(Gravity.CENTER);

        View v = LayoutInflater.from(this).inflate(R.layout.about_alertdialog_icon, null);

        title.setPadding(10, 10, 10, 10);

        // setCancelable(false) keeps the dialog open on back press and on an outside touch, so the
        // user has to pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setCustomTitle(title)
                .setView(v)
                .setCancelable(false)
                .setMessage("加油联盟尊重并保护所有使用本服务用户的个人隐私权，除本隐私权政策另有规定外，在未征得您事先许可的情况下，加油联盟不会将这些信息对外披露或向第三方提供。加油联盟会不时更新本隐私权政策，您在同意加油联盟服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于加油联盟服务使用协议不可分割的一部分。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    // Empty handler: the dialog closes and the guide stays on screen.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Refusal terminates the whole process with status 0.
                System.exit(0);
            }
        }).create()

                .show();

        viewList = new ArrayList<>();

//设置页面数目
        for (int i = 0; i < PAGE_SIZE; i++) {
            View view = View.inflate(context, R.layout.activity_guide_item, null);
            viewList.add(view);
        }


        vp.setAdapter(new GuidePageAdapter());

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 mark the matching indicator with redo and the other two with
                // grayo. Position 3 hides mFour and leaves the images as they were.
                switch (position) {
                    case 0:
                        mFour.setVisibility(View.VISIBLE);
                        mFirst.setImageResource(R.mipmap.redo);
                        mSecond.setImageResource(R.mipmap.grayo);
                        mThird.setImageResource(R.mipmap.grayo);
                        break;
                    case 1:
                        mFour.setVisibility(View.VISIBLE);
                        mFirst.setImageResource(R.mipmap.grayo);
                        mSecond.setImageResource(R.mipmap.redo);
                        mThird.setImageResource(R.mipmap.grayo);
                        break;
                    case 2:
                        mFour.setVisibility(View.VISIBLE);
                        mFirst.setImageResource(R.mipmap.grayo);
                        mSecond.setImageResource(R.mipmap.grayo);
                        mThird.setImageResource(R.mipmap.redo);
                        break;
                    case 3:
                        mFour.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /*
      去服务协议*/
    public void webview1(View view) {
        // Opens UserAgreementActivity; the View argument is not read.
        UIManager.switcher(context, UserAgreementActivity.class);

    }

    /*
  去隐私政策*/
    public void webview2(View view) {
        // Opens UserPrivacyActivity; the View argument is not read.
        UIManager.switcher(context, UserPrivacyActivity.class);
    }

    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count comes from viewList, so it stays equal to PAGE_SIZE.
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity test is enough because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the stored view instead of inflating a new one. destroyItem must therefore
            // have removed it from the container before it is added again.
            final View view = viewList.get(position);
            ImageView imgGuide = view.findViewById(R.id.imgGuide);
            // Position 0 loads guide01 and position 3 loads guide04.
            imgGuide.setImageResource(CPResourceUtil.geMipmapId(context, "guide0" + (position + 1)));
            // Only the last page, position 3 with four pages, shows and wires the enter button. On
            // other pages the button keeps the visibility set by the item layout.
            if (position == viewList.size() - 1) {
                View btnEnter = view.findViewById(R.id.btnEnter);
                btnEnter.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
                btnEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores first_enter as false, then opens MainActivity and finishes so
                        // that back does not return to the guide.
                        SpUtils.put(context, "first_enter", false);
                        UIManager.switcher(context, MainActivity.class);
                        finish();
                    }
                });
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in viewList for the next instantiateItem at this
            // position.
            container.removeView(viewList.get(position));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_guide;
    }
}
