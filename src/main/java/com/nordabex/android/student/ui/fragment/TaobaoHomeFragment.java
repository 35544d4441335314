/*
 * Shows a shop home screen: a header with a banner carousel and a navigation row, then one list
 * row per category, each holding a horizontal strip of package images. The category list loads
 * through ListFragment using getMethod and createModelProvider. onDataLoaded then schedules one
 * PackageListTask per category, 100 ms apart, using the category's cid as the task id. Each
 * PackageListTask writes its packages into that category item and refreshes the list, so
 * bindItemView fills or resets the strip. onDestroy cancels the navigation task and every package
 * task by those same ids.
 */
package com.nordabex.android.student.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.nordabex.android.common.util.DummyAdatper;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.fragment.ListFragment;
import com.nordabex.android.core.ui.view.RotationViewHelper;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.view.RotationView;
import com.nordabex.android.core.ui.widget.HorizontalListView;
import com.nordabex.android.core.ui.widget.YListView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.TaobaoItemGridActivity;
import com.nordabex.android.student.ui.TrialLessonListActivity;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;
import com.nordabex.android.student.ui.model.api.NavInfo;
import com.nordabex.android.student.ui.model.api.TaoHorizontalItem;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.ViewHolder;

import app.service.NavigationServiceAccess;

import app.json.parser.ListParser;
import app.json.parser.Parser;

import app.json.mapper.BannerListParser;

import http.HttpUiListTask;
import http.ParamListTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoHomeFragment extends ListFragment {

    /**
     * Adapter callback from ListFragment; every object here is a TaoHorizontalItem category.
     */
    @Override
    public View getView(int position, Object object, View convertView, ViewGroup parent) {
        TaoHorizontalItem item = (TaoHorizontalItem) object;
        return bindItemView(position, item, convertView, parent);
    }

    private View headerView;
    /**
     * Ids handed to ViewHolder.getHolder for category rows. No image ids are needed because the
     * images sit in the nested strip.
     */
    private static final int[] texts = new int[]{R.id.text1, R.id.text2};
    private static final int[] images = new int[0];

    /**
     * Shared by every package strip. The item at the clicked position is a PackageInfo from that
     * strip's adapter. The view's context is cast to Activity, so the strip must run inside an
     * Activity.
     */
    private static AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TaoHorizontalItem.PackageInfo info = (TaoHorizontalItem.PackageInfo) parent.getItemAtPosition(position);
            NavigationServiceAccess.openWebView((Activity) view.getContext(), info.itemId);
        }
    };

    /**
     * Reads the category back from the tag set in bindItemView and opens its grid.
     */
    private static View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TaoHorizontalItem item = (TaoHorizontalItem) v.getTag();
            startCategory(v.getContext(), item.cid, item.name);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with a null parent, so layout params on the XML root are not applied before it
        // is added as a list header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.taobao_home_header_view, null);

        // The header is attached here so that onViewCreated, which runs afterwards, can find the
        // rotation view inside headerView.
        mListView.getRefreshableView().addHeaderView(headerView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RotationView rotationView = (RotationView) headerView.findViewById(R.id.rotation_view);
        rotationView.setBoundsRatio(getActivity(), 0.1953125F);

        // load ads
        RotationViewHelper.load(getActivity(), rotationView, "common/get_global_banner_config", new BannerListParser());

        //  load category list
        TaskRunner.runTaskIdReplacing(getActivity(), TaskRunner.TASK_CODE_7, new NavListTask((HorizontalListView) view.findViewById(R.id.nav_list)));
    }

    private boolean skipNextLoad = false;

    /**
     * Reloads the category list each time the page is selected, unless skipNextLoad is set; in
     * that case the flag is cleared and exactly one reload is skipped.
     */
    @Override
    public void onSelected() {
        super.onSelected();
        //  是否需要刷新
        if (skipNextLoad) {
            skipNextLoad = false;
        } else {
            load(true);
        }
    }

    /**
     * A cid of 0 is labelled as the all-categories grid and any other cid as a subject grid. The
     * title is passed through unchanged, and the nav row passes an empty one.
     */
    private static void startCategory(Context context, int cid, String title) {
        String name = context.getString(cid == 0 ? R.string.taobao_category_all : R.string.taobao_category_subject);
        TaobaoItemGridActivity.start(context, cid, name, title);
    }

    /**
     * Cancels by the same ids used to start the tasks: TASK_CODE_7 for the nav list, and each
     * category's cid for its package task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        TaskRunner.cancel(TaskRunner.TASK_CODE_7);

        List<TaoHorizontalItem> data = mListView.getPtrHelper().getList();
        // The list is null until a load has delivered data.
        if (data != null) {
            for (TaoHorizontalItem item : data) {
                TaskRunner.cancel(item.cid);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao_home;
    }

    @Override
    public Parser<TaoHorizontalItem> createModelProvider() {
        return new ListParser<TaoHorizontalItem>(TaoHorizontalItem.class);
    }

    @Override
    public String getMethod() {
        return "taobao_shop/get_taobao_sub_type_list";
    }

    /**
     * The category request needs no extra parameters.
     */
    @Override
    public void updateParams(Map params) {
    }

    /**
     * Binds one category row. The title and the more-link are always set, while the package strip
     * is filled only once model.list has been written by that category's PackageListTask.
     */
    public View bindItemView(int position, TaoHorizontalItem model, View view, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getHolder(getActivity(), R.layout.item_taobao_package_list, view, texts, images);

        holder.setTextSequence(R.id.text1, model.name);

        TextView morePackage = (TextView) holder.findView(R.id.text2);
        // The row's model is stored in the link's tag so the shared static listener can recover
        // it.
        morePackage.setTag(model);
        morePackage.setOnClickListener(tagClickListener);

        if (model.list != null) {
            HorizontalListView listView = (HorizontalListView) holder.findView(R.id.package_list);
            listView.setAverage(true);
            listView.setWrap(true);

            listView.setOnItemClickListener(itemClickListener);

            // A recycled row already has a DummyAdatper, so reset it with the new list instead of
            // building a new adapter on every bind.
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) {
                adapter = new DummyAdatper(getActivity(), model.list) {
                    @Override
                    public View getView(int position, Object object, View convertView, ViewGroup parent) {
                        TaoHorizontalItem.PackageInfo item = (TaoHorizontalItem.PackageInfo) object;
                        return bindPackageView(position, item, convertView, parent);
                    }

                    public View bindPackageView(int position, TaoHorizontalItem.PackageInfo item, View view, ViewGroup parent) {
                        // Package cells have no text views; icon1 is their only image view.
                        ViewHolder holder = ViewHolder.getHolder(mContext, R.layout.item_taobao_package_info, view, new int[]{}, new int[]{R.id.icon1});

                        holder.loadImageWithPlaceholder(R.id.icon1, item.img_url, R.color.transparent);
                        return holder.rootView;
                    }
                };
                listView.setAdapter(adapter);
            } else {
                DummyAdatper dummy = (DummyAdatper) adapter;
                dummy.reset(model.list);
                // Marks the strip for a new layout pass so the replaced item set is measured
                // again.
                listView.forceLayout();
            }
        }

        return holder.rootView;
    }

    /**
     * Staggers the package requests by 100 ms times the position: the first category starts at 100
     * ms, the second at 200 ms, and so on, so five categories are scheduled across 100 to 500 ms.
     * Each task is keyed by its cid for the cancellation in onDestroy.
     */
    @Override
    public void onDataLoaded(List old, List data) {
        super.onDataLoaded(old, data);

        if (data != null) {
            int i = 1;
            // Unchecked cast: the list holds whatever createModelProvider parsed, which is
            // TaoHorizontalItem.
            for (TaoHorizontalItem item : (List<TaoHorizontalItem>) data) {
                long delayMillis = 100L * i;
                TaskRunner.runTaskIdDelayed(getActivity(), item.cid, new PackageListTask(mListView, item), delayMillis);

                i++;
            }
        }
    }

    /**
     * The empty state shows neither an icon nor text.
     */
    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        super.onInitEmptyView(emptyView);

        emptyView.hideIcon();
        emptyView.setText("");
    }

    /**
     * Fetches one category's packages, with cid supplied through buildHeaders. It stores them in
     * the shared item and refreshes the list. Static, so it keeps only the list view and the item,
     * not the fragment.
     */
    private static class PackageListTask extends HttpUiListTask<YListView, TaoHorizontalItem.PackageInfo> {

        private TaoHorizontalItem item;

        public PackageListTask(YListView listView, TaoHorizontalItem item) {
            super(listView, TaoHorizontalItem.PackageInfo.class, "taobao_shop/get_taobao_package_info_list");
            this.item = item;
        }

        @Override
        protected Map<String, String> buildHeaders() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("cid", "" + item.cid);

            return params;
        }

        @Override
        protected void applyList(YListView ylistview, List<TaoHorizontalItem.PackageInfo> result) {
            // Changes the item object held in the list's data, so the refresh redraws that row
            // with the new packages.
            item.list = result;
            ylistview.refresh();
        }

    }

    private static class ShortUrlTask extends ParamListTask {

        int cid;
        WeakReference<Activity> activityRef;

        public ShortUrlTask(int cid, Activity activity) {
            super("url");

            this.cid = cid;

            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("cid", "" + cid);

            return httpGet("taobao_shop/get_taobao_package_short_url", params);
        }

        @Override
        protected void onModelDone(List<Object> result) {
            handleShortUrl(result);
        }

        protected void handleShortUrl(List<Object> list) {
            super.onModelDone(list);

            Activity activity = activityRef.get();
            if (activity != null) {
                Object obj = list.get(0);

                if (obj instanceof String) {
                    NavigationServiceAccess.openNativePage(activity, (String) obj);
                }
            }
        }
    }

    /**
     * Fills the header's navigation row. A new adapter and click listener are set on every reply
     * instead of being reused.
     */
    private static class NavListTask extends HttpUiListTask<HorizontalListView, NavInfo> {

        public NavListTask(HorizontalListView listView) {
            super(listView, NavInfo.class, "taobao_shop/get_nav_list");
        }

        /**
         * View ids for the nav cells: one text and two images, the second being an optional tag
         * badge.
         */
        private static final int[] texts = new int[]{R.id.text};
        private static final int[] images = new int[]{R.id.icon1, R.id.icon2};

        @Override
        protected void applyList(HorizontalListView listView, List<NavInfo> result) {
            listView.setAverage(true);

            ListAdapter adapter = new DummyAdatper(listView.getContext(), result) {
                @Override
                public View getView(int position, Object object, View convertView, ViewGroup parent) {
                    NavInfo navInfo = (NavInfo) object;

                    return bindNavView(position, navInfo, convertView, parent);
                }

                public View bindNavView(int position, NavInfo navInfo, View view, ViewGroup parent) {
                    ViewHolder holder = ViewHolder.getHolder(mContext, R.layout.item_nav_info, view, NavListTask.texts, NavListTask.images);

                    {
                        holder.loadImageWithPlaceholder(R.id.icon1, navInfo.getImg_url(), R.color.transparent);

                        // The tag badge is optional. With no tag URL, icon2 is hidden, so a
                        // recycled cell does not keep an earlier badge.
                        if (TextUtils.isEmpty(navInfo.getImg_tags_url())) {
                            holder.setImageVisible(R.id.icon2, false);
                        } else {
                            holder.loadImageWithPlaceholder(R.id.icon2, navInfo.getImg_tags_url(), R.color.transparent);
                            holder.setImageVisible(R.id.icon2, true);
                        }

                        holder.setTextSequence(R.id.text, navInfo.getName());
                    }

                    return holder.rootView;
                }
            };

            listView.setAdapter(adapter);
            //  监听
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dispatches on nav type. Type 1 opens trial lessons when the account is
                    // remembered, otherwise login. Type 2 opens the grid for the nav's cid. Type 3
                    // opens customer service, and 99 shows a single-button coming-soon dialog. Any
                    // other type does nothing.
                    NavInfo nav = (NavInfo) parent.getItemAtPosition(position);
                    Context context = view.getContext();
                    //  跳转试听课
                    if (nav.getType() == 1) {
                        if (new AccountManager(context).isRemembered()) {
                            context.startActivity(new Intent(context, TrialLessonListActivity.class));
                        } else {
                            AccountLoginDialog.showInstance(context);
                        }
                    } else if (nav.getType() == 2) {
                        startCategory(context, nav.getCid(), "");
                    } else if (nav.getType() == 3) {
                        AccountLoginDialog.gotoCustomerService(context, 100);
                    } else if (nav.getType() == 99) {
                        ConfirmDialog dialog = new ConfirmDialog(context);
                        dialog.setMessgae(context.getString(R.string.coming_soon));
                        dialog.setSingleButton(true);
                        dialog.setOkText(context.getString(R.string.confirm_ok));
                        dialog.show();
                    }
                }
            });
        }
    }
}
