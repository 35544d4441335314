/*
 * Shows a grid of items fetched from the "taobao_shop/get_taobao_items_search" method for one
 * category id, with a slide-in panel of categories beside it. The panel is an ExpandableListView
 * kept off-screen by a negative X translation, and its content comes from a CategoryLoader task
 * started after a delay. Choosing a leaf group or a child runs search, which stores the new cid
 * and labels, resets the price sort and the count, hides the panel and reloads the grid.
 * updateParams sends the current cid with each load, and onDataLoaded writes the item count once
 * results arrive.
 */
package com.nordabex.android.student.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;

import com.nordabex.android.common.util.Keep;
import com.nordabex.android.common.util.DummyExpandAdapter;
import com.nordabex.android.core.ui.BaseGridActivity;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.ViewHolder;

import anim.ViewTween;

import app.service.NavigationServiceAccess;

import http.HttpUiListTask;

import app.json.parser.ListParser;

import app.json.parser.Parser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class TaobaoItemGridActivity extends BaseGridActivity<TaobaoItemGridActivity.GridItem>
        implements View.OnClickListener {
    public static final String EXTRA_CID = "extra_cid";
    public static final String EXTRA_CNAME_GROUP = "extra_cname_group";
    public static final String EXTRA_CNAME_CHILD = "extra_cname_child";

    /**
     * Starts the screen. The cid extra is read back in onCreate with a default of 0, and the two
     * names become the label set by the first search.
     */
    public static void start(Context context, int cid, String categoryGroup, String categoryChild) {
        Intent intent = new Intent(context, TaobaoItemGridActivity.class);
        intent.putExtra(EXTRA_CID, cid);
        intent.putExtra(EXTRA_CNAME_GROUP, categoryGroup);
        intent.putExtra(EXTRA_CNAME_CHILD, categoryChild);
        context.startActivity(intent);
    }

    private ExpandableListView mExpandableListView;
    private TextView mCategoryTextView;
    private TextView mCountTextView;

    private TextView mPriceTextView;
    private View mMaskView;
    private String mCategoryGroup;
    private String mCategoryChild;

    /**
     * Category id sent as the cid parameter; every search replaces it before load(true) runs.
     */
    private int cid;
    private static final int[] texts = {R.id.text1, R.id.text2, R.id.text3};
    private static final int[] images = {R.id.icon1};
    private int order_type = 1;

    /**
     * Pixel distance the category panel is shifted left to hide it: translationX -mLeft means
     * hidden and 0 means shown.
     */
    private int mLeft;
    private static Interpolator sInterpolator = new AccelerateInterpolator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        cid = intent.getIntExtra(EXTRA_CID, 0);
        mCategoryGroup = intent.getStringExtra(EXTRA_CNAME_GROUP);
        mCategoryChild = intent.getStringExtra(EXTRA_CNAME_CHILD);

        mYGridView.setNumColumns(4);

        mCategoryTextView = (TextView) findViewById(R.id.text_category);
        mCountTextView = (TextView) findViewById(R.id.text_count);
        mPriceTextView = (TextView) findViewById(R.id.text_price);

        mMaskView = findViewById(R.id.mask);

        mExpandableListView = (ExpandableListView) findViewById(R.id.expand_list);

        mExpandableListView.setOnGroupExpandListener(new DummyExpandAdapter.SingleOnGroupExpandListener(
                mExpandableListView));
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, final int groupPosition,
                    long id) {
                // A group without children acts as a leaf. Clicking it selects that group's own
                // category, with an empty child name so the label shows only the group.
                boolean isEmpty = (parent.getExpandableListAdapter().getChildrenCount(groupPosition) == 0);
                if (isEmpty) {
                    Category category = (Category) parent.getExpandableListAdapter().getGroup(groupPosition);
                    mCategoryGroup = category.name;
                    mCategoryChild = "";
                    search(category);
                }
                // Returning true consumes the click and skips the default expand or collapse. That
                // happens only for a leaf group that is already expanded, so groups with children
                // still toggle normally.
                return isEmpty && parent.isGroupExpanded(groupPosition);
            }

        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                    int childPosition, long id) {
                Category category = (Category) parent.getExpandableListAdapter().getChild(groupPosition,
                        childPosition);
                // The label needs both the parent group's name and the child's name; search joins
                // them.
                mCategoryGroup = ((Category) parent.getExpandableListAdapter().getGroup(groupPosition)).name;
                mCategoryChild = category.name;
                search(category);
                return false;
            }
        });

        // The category list is requested 300 ms after creation under TASK_CODE_8, the same id that
        // onDestroy cancels.
        TaskRunner.runTaskIdDelayed(this, TaskRunner.TASK_CODE_8, new CategoryLoader(mExpandableListView), 300L);

        findViewById(R.id.nav_back).setOnClickListener(this);
        findViewById(R.id.consult).setOnClickListener(this);
        findViewById(R.id.category).setOnClickListener(this);
        mPriceTextView.setOnClickListener(this);
        mMaskView.setOnClickListener(this);

        mLeft = getResources().getDimensionPixelOffset(R.dimen.ygrid_view_height);
        // A 1 ms tween moves the panel to -mLeft so the screen opens with the categories hidden,
        // which makes toggleCategory and onBackPressed treat it as closed.
        ViewTween.with(mExpandableListView).duration(1).translationX(-mLeft);
        
        // The first load uses the cid from the intent. It must run after the text views above are
        // found, because search writes to them.
        search(cid);
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridItem item = (GridItem) parent.getItemAtPosition(position);
                NavigationServiceAccess.openWebView((Activity) view.getContext(), item.itemId);
            }
        };
    }
    
    @Override
    public void onDataLoaded(List<GridItem> list, List<GridItem> last) {
        super.onDataLoaded(list, last);
        
        int count = list.size();
        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.taobao_item_count, count));
        // The colour starts at character 5 of the formatted string and covers as many characters
        // as the count has digits. For count 12 it colours characters 5 and 6, since end index 7
        // is exclusive.
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_blue)), 5, 5 + (""+ count).length(), 0);
        mCountTextView.setText(sb);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.nav_back:
            finish();
            break;
        // Tapping the dimming mask acts like the category button, so it closes the open panel.
        case R.id.mask:
        case R.id.category:
            toggleCategory();
            break;
        case R.id.text_price:
            sort(mPriceTextView);
            break;
        case R.id.consult:
            AccountLoginDialog.gotoCustomerService(this, 100);
            break;
        default:
            break;
        }
    }

    /**
     * Each tap flips the order stored in the view's tag: no tag or false gives ascending, and true
     * gives descending. Taps therefore alternate ascending, descending, ascending, and the tag
     * also picks the arrow drawable.
     */
    private void sort(TextView tv) {
        Object tag = tv.getTag();
        boolean asc = !(tag != null && ((Boolean) tag).booleanValue());
        sort(new PriceComparator(asc));
        tv.setTag(asc);
        tv.setTextColor(getResources().getColor(R.color.text_color_blue));
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, asc ? R.drawable.ic_nav_collapse
                : R.drawable.ic_nav_expand, 0);
    }

    /**
     * Removing the tag makes the first tap after a new search sort ascending again. The label
     * returns to gray with no arrow.
     */
    private void clearSort(TextView tv) {
        tv.setTag(null);
        tv.setTextColor(getResources().getColor(R.color.text_color_gray));
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void toggleCategory() {
        // The panel counts as open only when its x is exactly 0. While a tween is still running x
        // lies between the two positions, so a tap at that moment sends it to 0.
        boolean visible = (mExpandableListView.getX() == 0);
        if (visible) {
            hideCategory();
        } else {
            // Opening also shows the mask that covers the grid and catches the tap that closes it.
            ViewTween.with(mExpandableListView).duration(300).interpolator(sInterpolator).translationX(0);
            mMaskView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open category panel; only when the panel is hidden does it leave
        // the screen.
        boolean visible = (mExpandableListView.getX() == 0);
        if (visible) {
            hideCategory();
        } else {
            super.onBackPressed();
        }
    }

    private void hideCategory() {
        // Slides the panel back to -mLeft over 300 ms and removes the mask. search calls this as
        // well, so picking a category always closes the panel.
        ViewTween.with(mExpandableListView).duration(300).interpolator(sInterpolator).translationX(-mLeft);
        mMaskView.setVisibility(View.GONE);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskRunner.cancel(TaskRunner.TASK_CODE_8);
    }

    private void search(Category category) {
        search(category.cid);
    }
    
    /**
     * Order matters: the sort indicator is cleared and cid is stored before load(true), which
     * reads cid through updateParams. An empty or null child name shows just the group; otherwise
     * the label reads "group  >  child".
     */
    private void search(int cid) {
        clearSort(mPriceTextView);
        TaobaoItemGridActivity.this.cid = cid;
        if (TextUtils.isEmpty(mCategoryChild)) {
            mCategoryTextView.setText(mCategoryGroup);
        } else {
            mCategoryTextView.setText(mCategoryGroup + "  >  " + mCategoryChild);
        }
        // The count stays blank until onDataLoaded writes the new total.
        mCountTextView.setText("");

        hideCategory();
        load(true);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Parser<GridItem> createModelProvider() {
        return new ListParser<GridItem>(GridItem.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_item_grid;
    }

    @Override
    public String getMethod() {
        return "taobao_shop/get_taobao_items_search";
    }

    @Override
    public void updateParams(Map<String, String> params) {
        params.put("cid", "" + cid);
    }

    @Override
    public View getView(int position, GridItem row, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getHolder(this, R.layout.item_taobao_package_grid_item, convertView,
                texts, images);

        holder.loadImageWithPlaceholder(R.id.icon1, row.img_url, R.color.transparent);
        holder.setTextSequence(R.id.text1, row.sub_title);
        // The int price is formatted by Logger.formatPrice and prefixed with the ¥ sign.
        holder.setTextSequence(R.id.text2, "¥ " + Logger.formatPrice(row.price));

        return holder.rootView;
    }

    @Keep
    private static class Category implements DummyExpandAdapter.Expandable<Category> {
        public int cid;
        public String name;

        @Override
        public List<Category> provide() {
            return null;
        }

        public boolean hasChild() {
            return false;
        }
    }

    @Keep
    private static class CategoryMain extends Category {
        ArrayList<Category> list;

        @Override
        public List<Category> provide() {
            return list;
        }

        @Override
        public boolean hasChild() {
            return list != null && list.size() > 0;
        }
    }

    /**
     * Loads the category tree from "taobao_shop/get_taobao_type_list" as CategoryMain objects and
     * installs the panel's adapter.
     */
    private static class CategoryLoader extends HttpUiListTask<ExpandableListView, CategoryMain> {

        public CategoryLoader(ExpandableListView view) {
            super(view, CategoryMain.class, "taobao_shop/get_taobao_type_list");
        }

        @Override
        protected void applyList(ExpandableListView view, List<CategoryMain> categories) {
            // The list is copied into an ArrayList<Category> because the adapter is typed on
            // Category while the task delivers CategoryMain.
            ArrayList<Category> data = new ArrayList<Category>(categories);
            view.setAdapter(new DummyExpandAdapter<Category>(view.getContext(), data) {

                @Override
                public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
                    Category category = getGroup(groupPosition);
                    ViewHolder holder = ViewHolder.getHolder(mContext, R.layout.expand_item_group, view,
                            new int[] { R.id.text1 }, new int[] { R.id.icon1 });
                    // The hint view and blue text mark the expanded group. The arrow icon appears
                    // only for groups with children, pointing right while collapsed.
                    holder.setVisible(R.id.hint, isExpanded);
                    holder.setTextSequence(R.id.text1, category.name);
                    holder.setTextColor(R.id.text1,
                            mContext.getResources().getColor(
                                    isExpanded ? R.color.text_color_blue : R.color.text_color_gray));
                    holder.setImageVisible(R.id.icon1, category.hasChild());
                    if (category.hasChild()) {
                        holder.setImageResource(R.id.icon1, isExpanded ? R.drawable.ic_nav_expand
                                : R.drawable.ic_nav_right);
                    }
                    return holder.rootView;
                }

                @Override
                public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                        View view, ViewGroup parent) {
                    Category category = getChild(groupPosition, childPosition);

                    ViewHolder holder = ViewHolder.getHolder(mContext, R.layout.expand_item_child, view,
                            new int[] { R.id.text1 }, new int[] { R.id.icon1 });
                    holder.setTextSequence(R.id.text1, category.name);
                    return holder.rootView;
                }

                @Override
                public Category getChild(int groupPosition, int childPosition) {
                    // Child entries may arrive as Gson LinkedTreeMap objects rather than Category
                    // instances. Each call then builds a new Category from the "cid" and "name"
                    // keys.
                    Object object = getGroup(groupPosition).provide().get(childPosition);
                    Category r;
                    if (object instanceof LinkedTreeMap) {
                        r = new Category();
                        LinkedTreeMap item = (LinkedTreeMap) object;
                        Object cid  = item.get("cid");
                        // Gson stores untyped JSON numbers as Double, so cid 12 arrives as 12.0
                        // and becomes 12. Long and Integer values are narrowed to int the same
                        // way.
                        if(cid instanceof Double){
                            r.cid = ((Double)cid).intValue();
                        }else if(cid instanceof Long){
                            r.cid = ((Long)cid).intValue();
                        }else{
                            r.cid = (Integer)cid;
                        }
                        r.name = (String) item.get("name");
                    } else {
                        r = (Category) object;
                    }
                    return r;
                }

            });

        }

    }

    private static class PriceComparator implements Comparator<GridItem> {

        boolean ascending;

        public PriceComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(GridItem item1, GridItem item2) {
            // Only the sign of the difference is kept. For prices 500 and 300 the difference is
            // 200, which gives 1 when ascending and -1 when descending; equal prices give 0.
            int result = item1.price - item2.price;
            if (!ascending) {
                result = -result;
            }
            return result > 0 ? 1 : (result < 0 ? -1 : 0);
        }

    }

    @Keep
    public static class GridItem {
        String itemId;
        String img_url;
        String sub_title;
        int price;
        int tag_type;
    }
}
