/*
 * Runs a pull-to-refresh list: an AsyncTask loads rows off the main thread, and they are stored in
 * allItems and filtered into items, which the inner adapter shows, while an empty view is attached
 * or hidden. Rows come from an ItemLoader; the factory wraps a PageDataSource in one that fills
 * request params, issues an HTTP GET, or parses from null when no method is given, and parses the
 * JSON. Refresh requests pass through refreshHandler after 100 ms, and finished loads pass through
 * completeHandler after a short delay, which clears the loading flag and ends the indicator. The
 * flag blocks new loads while one runs, except a clearing refresh, which cancels and replaces the
 * running task. The handlers use the no-argument Handler constructor, so they bind to the creating
 * thread's Looper.
 */
package com.nordabex.android.core.ui.widget;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.R;
import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshAdapterViewBase;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshBase;
import com.nordabex.android.core.ui.widget.ptr.internal.EmptyViewHost;
import com.nordabex.android.download.HttpUtils;
import com.nordabex.android.download.Logger;
import http.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PullToRefreshHelper<T>
{

	/**
	 * updateParams, getMethod and onResponse are called on the load task's background thread;
	 * onDataLoaded and getView are called on the main thread.
	 */
	public interface PageDataSource<T>
	{
		String getMethod();

		JsonParser<T> createModelProvider();

		void updateParams(Map<String, String> params);

		void onResponse(String content);

		void onDataLoaded(List<T> items, List<T> loaded);

		View getView(int position, T item, View convertView, ViewGroup parent);
	}

	/**
	 * Supplies empty onDataLoaded and onResponse, so a page only implements the other four
	 * methods.
	 */
	public static abstract class DefaultPageListener<T> implements PageDataSource<T>
	{

		@Override
		public void onDataLoaded(List<T> items, List<T> loaded)
		{
		}

		@Override
		public void onResponse(String content)
		{
		}

	}

	/**
	 * loadData runs on the background thread and returns null for a failed load; onLoaded receives
	 * the shown list and the raw result.
	 */
	public static interface ItemLoader<T>
	{
		List<T> loadData();

		void onLoaded(List<T> items, List<T> loaded);

		android.view.View getView2(int position, T item, android.view.View convertView, android.view.ViewGroup parent);
	}

	public static <T> PullToRefreshHelper<T> create(PullToRefreshBase<?> pullView,
			final PageDataSource<T> pageSource)
	{
		return new PullToRefreshHelper<T>(pullView, pageSource);
	}

	private int pageSize = 30;

	private PullToRefreshBase<?> pullView;
	private BaseAdapter adapter;
	private com.nordabex.android.core.ui.widget.PullToRefreshHelper.ItemLoader<T> itemLoader;
	/**
	 * items is the list the adapter shows; allItems holds every loaded row and is the filter
	 * source, and with no filter both fields name the same list after the first load.
	 */
	private List<T> items;
	private List<T> allItems;
	private EmptyView emptyView;
	private PtrHelper.ListFilter<T> filter;
	/**
	 * Set when a task starts and cleared only by completeHandler.
	 */
	private boolean loading;
	private boolean loadMoreEnabled = false;
	/**
	 * When true, a refresh empties the shown rows and cancels any running load before starting a
	 * new one.
	 */
	private boolean replaceOnRefresh = true;
	/**
	 * Read only by a refresh when replaceOnRefresh is false; it then shows the indicator once and
	 * resets.
	 */
	private boolean pendingReload = false;

	/**
	 * The last value passed to refresh; a user pull-down starts a replacing task only when this is
	 * true.
	 */
	private boolean pullDownRefresh = true;
	private LoadTask loadTask;
	private boolean exhausted = false;

	// constructor
	private PullToRefreshHelper(PullToRefreshBase<?> pullView,
			final PageDataSource<T> pageSource)
	{
		// Adapts the PageDataSource: the parser is created once here, and each load builds a fresh
		// params map for the page to fill.
		this(pullView, new ItemLoader<T>()
		{
			private Map<String, String> params;
			private JsonParser<T> parser = pageSource.createModelProvider();

			@Override
			public android.view.View getView2(int position, T item, android.view.View convertView, android.view.ViewGroup parent)
			{
				return pageSource.getView(position, item, convertView, parent);
			}

			@Override
			public List<T> loadData()
			{
				params = new HashMap<String, String>();
				pageSource.updateParams(params);

				String method = pageSource.getMethod();
				// An empty or null method means no request is made.
				if (TextUtils.isEmpty(method))
				{
					try
					{
						return parser.parseList(null);
					}
					catch (JSONException e)
					{
						Logger.logError("PtrHelper load fake method ", e);
					}
				}
				else
				{
					String response = null;
					try
					{
						// The page sees the raw response before it is parsed.
						response = HttpUtils.httpGet(ApiUrls.hostApiUrl(method), params);
						pageSource.onResponse(response);
						List<T> list = parser.parseList(response);
						Logger.log(method + " from ptr size: " + list.size());
						Logger.log(method + " from ptr response: " + response);
						// A ret of 6003 posts to loginHandler, so the login call runs on the
						// thread that built this loader, not on the background thread.
						if (new JSONObject(response).optInt("ret") == 6003)
						{
							loginHandler.sendEmptyMessage(0);
						}
						return list;
					}
					catch (Exception e)
					{
						Logger.logError("PtrHelper load " + method, e);
						Logger.log("PtrHelper load xxxxx " + response);
					}
				}
				// Null marks a failed load; onPostExecute then keeps the rows but still calls
				// onLoaded and finishes.
				return null;
			}

			@Override
			public void onLoaded(List<T> items, List<T> loaded)
			{
				pageSource.onDataLoaded(items, loaded);
			}

			private Handler loginHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					LoginManager.getInstance().execute();
				}
			};
		});
	}

	/**
	 * 构造
	 * 
	 * @param pullView
	 * @param itemLoader
	 */
	private PullToRefreshHelper(PullToRefreshBase<?> pullView, ItemLoader<T> itemLoader)
	{
		// Starts with two separate empty lists, pull-from-start mode and the adapter attached when
		// the view is an adapter view.
		this.pullView = pullView;
		this.itemLoader = itemLoader;
		this.items = new ArrayList<T>();
		this.allItems = new ArrayList<T>();
		adapter = new DataAdapter();

		this.pullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		this.pullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener()
		{
			@Override
			public void onRefresh(PullToRefreshBase refreshView)
			{
				// pull down to refresh
				if (!loading)
				{
					// A pull while a load runs is ignored; an earlier task is cancelled, so its
					// onPostExecute does not run and only the new task's rows are applied.
					loading = true;
					if (loadTask != null)
					{
						loadTask.cancel(true);
						loadTask = null;
					}
					loadTask = new LoadTask(pullDownRefresh);
					loadTask.execute();
				}
			}

			@Override
			public void onLoadMore(PullToRefreshBase refreshView)
			{
				// pull up to load more
				if (!loading)
				{
					loading = true;
					if (loadTask != null)
					{
						loadTask.cancel(true);
						loadTask = null;
					}
					// Pulling up always appends.
					loadTask = new LoadTask(false);
					loadTask.execute();
				}
			}
		});
		if (this.pullView instanceof PullToRefreshAdapterViewBase<?>)
		{
			((PullToRefreshAdapterViewBase<?>) this.pullView).setAdapter(adapter);
		}
	}

	/**
	 * 重载
	 * 
	 * @param pullDownRefresh
	 */
	public final void refresh(boolean pullDownRefresh)
	{
		// Posts what 1 for a replacing refresh or 0 for an appending load, 100 ms later.
		this.pullDownRefresh = pullDownRefresh;
		if (pullDownRefresh)
		{
			refreshHandler.sendEmptyMessageDelayed(1, 100);
		}
		else
		{
			refreshHandler.sendEmptyMessageDelayed(0, 100);
		}
		// Turns pulling back on, since completeHandler sets the mode to DISABLED when load-more is
		// off.
		pullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	/**
	 * refresh Handler
	 */
	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			// what 1 comes from refresh(true), and what 0 from refresh(false).
			if (msg.what > 0)
			{// refresh
				if (replaceOnRefresh)
				{ // clear data
					pullView.setRefreshing();
					if (emptyView != null)
					{
						applyEmptyView(null);
						emptyView.setVisibility(View.GONE);
					}
					// With no filter this also empties allItems, because after the first load both
					// fields name the same list.
					items.clear();
					adapter.notifyDataSetChanged();
				}
				else if (pendingReload)
				{// 重装
					pendingReload = false;
					pullView.setRefreshing();
				}

				// If a load is already running and the list was not cleared, this request is
				// dropped, not queued; after clearing, the running load is cancelled and replaced.
				if (!loading || replaceOnRefresh)
				{
					loading = true;
					if (loadTask != null)
					{
						loadTask.cancel(true);
						loadTask = null;
					}
					loadTask = new LoadTask(true);
					loadTask.execute();
				}
			}
			else
			{// load more
				// The indicator is shown even when a running load makes this request be dropped.
				pullView.setRefreshing();
				if (!loading)
				{
					loading = true;
					if (loadTask != null)
					{
						loadTask.cancel(true);
						loadTask = null;
					}
					loadTask = new LoadTask(false);
					loadTask.execute();
				}
			}
		}
	};

	/**
	 * DataAdapter
	 */
	final class DataAdapter extends BaseAdapter
	{
		/**
		 * Each call reads the current items field, so a list swapped in by applyFilter shows at
		 * the next notify.
		 */
		@Override
		public int getCount()
		{
			return items.size();
		}

		@Override
		public T getItem(int position)
		{
			return items.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Positions serve as ids, so an id follows the row's position, not the row.
			return position;
		}

		@Override
		public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent)
		{
			return itemLoader.getView2(position, items.get(position), convertView, parent);
		}
	}

	/**
	 * LoadTask
	 */
	final class LoadTask extends AsyncTask<Object, Object, Object>
	{
		/**
		 * True replaces allItems with the result; false appends to it.
		 */
		private boolean replace;

		public LoadTask(boolean replace)
		{
			this.replace = replace;
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			Logger.log("LoadTask doInBackground");
			return itemLoader.loadData();
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Object loaded)
		{
			List<T> result = (List<T>) loaded;
			if (isCancelled())
			{
				finishLoad();
			}
			else
			{
				// Null or an empty append leaves the rows as they are, but an empty replace clears
				// the list.
				if (result == null)
				{
					Logger.log("ptr load task error");
				}
				else if (result.size() == 0 && !replace)
				{// 结尾
					Logger.log("ptr load task result=0");
				}
				else
				{
					if (isCancelled())
					{
						finishLoad();
						return;
					}

					if (filter == null)
					{
						// Without a filter the result is written straight into the shown list.
						allItems = items;
					}
					if (replace)
					{
						// A replace clears first, so 30 rows followed by a 10-row replace leaves
						// 10.
						allItems.clear();
						allItems.addAll(0, result);
					}
					else
					{
						allItems.addAll(result);
					}
					// allItems is the filter source, and applyFilter rebuilds items from
					// it.
					applyFilter();
					// notify change
					adapter.notifyDataSetChanged();

					Logger.log("ptr notifyDataSetChanged");
				}
				// Also called after a failure or an empty append, with the result null or empty.
				itemLoader.onLoaded(items, result);
				finishLoad();
			}
		}

		private void finishLoad()
		{
			// Completion waits 150 ms after a replace and 50 ms after an append.
			notifyLoadCompleted(replace ? 150 : 50);
		}
	}

	/**
	 * Each call posts its own message, and each message clears loading and ends the indicator.
	 */
	protected final void notifyLoadCompleted(long delayMillis)
	{
		Logger.log("ptr notifyLoadCompleted: " + delayMillis);
		completeHandler.sendEmptyMessageDelayed(0, delayMillis);
	}

	private Handler completeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			// New loads stay blocked until this delayed step runs.
			loading = false;
			pullView.onRefreshComplete();
			if (!loadMoreEnabled)
			{
				// With load-more off, pulling is disabled after every load until refresh enables
				// it again.
				pullView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			updateEmptyState();
			items.size();
		}
	};

	/**
	 * Update the Empty status.
	 */
	private void updateEmptyState()
	{
		// The empty view is attached only while there are no rows; when emptyView is null the pull
		// view's empty view is cleared.
		if (items.size() == 0)
		{// require empty
			applyEmptyView(emptyView);
			if (emptyView != null)
			{
				emptyView.setVisibility(View.VISIBLE);
			}
		}
		else
		{// unnecessary empty
			applyEmptyView(null);
			if (emptyView != null)
			{
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	private void applyEmptyView(View view)
	{
		// Views that are neither adapter views nor an EmptyViewHost ignore the call.
		if (pullView instanceof PullToRefreshAdapterViewBase<?>)
		{
			((PullToRefreshAdapterViewBase<?>) pullView).setEmptyView(view);
		}
		else if (pullView instanceof EmptyViewHost)
		{
			((EmptyViewHost) pullView).setEmptyView(view);
		}
	}

	public final void scrollToBottom()
	{
		// Four selections are posted, at 0, 100, 200 and 500 ms, and each goes to the row that is
		// last when it runs.
		scrollHandler.sendEmptyMessage(0);
		scrollHandler.sendEmptyMessageDelayed(0, 100);
		scrollHandler.sendEmptyMessageDelayed(0, 200);
		scrollHandler.sendEmptyMessageDelayed(0, 500);
	}

	public final void addItem(T item)
	{
		// Adds only to the shown list; with a filter set the row is not in allItems, so the next
		// applyFilter rebuilds items without it.
		items.add(item);
		adapter.notifyDataSetChanged();
		scrollToBottom();
	}

	public final T getLastItem()
	{
		// Returns null when no rows are shown.
		if (items.size() > 0)
		{
			return items.get(items.size() - 1);
		}
		return null;
	}

	private Handler scrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			((ListView) pullView.getRefreshableView()).setSelection(items.size() - 1);
		}
	};

	/**
	 * 设置过滤
	 * 
	 * @param filter
	 */
	public final void setFilter(PtrHelper.ListFilter<T> filter)
	{
		// Takes effect at the next applyFilter or the next load.
		this.filter = filter;
	}

	/**
	 * 应用过滤
	 */
	public final void applyFilter()
	{
		// With no filter items becomes allItems itself; otherwise items becomes a new list of the
		// accepted rows in order, so 5 rows of which 2 pass gives 2 shown rows.
		if (filter == null)
		{
			items = allItems;
		}
		else
		{
			List<T> newItems = new ArrayList<T>();
			for (T item : allItems)
			{
				if (filter.accept(item))
				{
					newItems.add(item);
				}
			}
			items = newItems;
		}
		adapter.notifyDataSetInvalidated();
		updateEmptyState();
	}

	/**
	 * 设置EmptyView
	 * 
	 * @param emptyView2
	 */
	public final void setEmptyView2(EmptyView emptyView2)
	{
		emptyView = emptyView2;
	}

	/**
	 * 获得空视图
	 * 
	 * @return {@link EmptyView}
	 */
	public final EmptyView getEmptyView()
	{
		if (emptyView == null)
		{
			// Inflated without a parent on the first call and kept; setEmptyView2 can replace it.
			emptyView = (EmptyView) LayoutInflater.from(pullView.getContext()).inflate(R.layout.empty_view, null);
		}
		return emptyView;
	}

	/**
	 * 获得数据适配器
	 * 
	 * @return {@link BaseAdapter}
	 */
	public final BaseAdapter getAdapter()
	{
		return adapter;
	}

	/**
	 * 获得数据源
	 * 
	 * @return {@link List}
	 */
	public final List<T> getItems()
	{
		// Returns the live list the adapter reads, which applyFilter may later swap for another
		// list.
		return items;
	}

	public final void setLoadMoreEnabled(boolean enabled)
	{
		loadMoreEnabled = enabled;
	}

	public final void setReplaceOnRefresh(boolean replaceOnRefresh)
	{
		this.replaceOnRefresh = replaceOnRefresh;
	}

	/**
	 * 设置重装标记， 不会马上执行
	 * 
	 * @param pendingReload
	 */
	public final void setPendingReload(boolean pendingReload)
	{
		// Used by the next refresh(true) only when replaceOnRefresh is false.
		this.pendingReload = pendingReload;
	}

}
