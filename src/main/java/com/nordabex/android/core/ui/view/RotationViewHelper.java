/*
 * Loads a list of items over HTTP and feeds them to a RotationView as a circular carousel, then
 * opens the tapped item. load() runs a background task that parses the response and either hides
 * the view on an empty result or creates a helper whose setList registers it as the page click
 * listener and passes a wrapped list for looping. A click reads the current item and opens it as a
 * video or a native page depending on its kind.
 */
package com.nordabex.android.core.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nordabex.android.core.ui.VideoActivity;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.Logger;

import app.service.NavigationServiceAccess;

import app.lesson.model.ItemMeta;

import app.json.parser.Parser;

import http.HttpSimpleTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class RotationViewHelper implements View.OnClickListener {

    private static class RotationListTask extends HttpSimpleTask {
        String method;

        /**
         * Held weakly so a pending request does not keep the view alive; if the view is gone when
         * the response arrives, the result is dropped.
         */
        WeakReference<RotationView> viewRef;

        Parser<? extends ItemMeta> parser;

        public RotationListTask(RotationView view, String method, Parser<? extends ItemMeta> parser) {
            this.method = method;
            this.viewRef = new WeakReference<RotationView>(view);
            this.parser = parser;
        }

        @Override
        protected void onDone(String content) throws JSONException {
            RotationView view = viewRef.get();

            if (view != null) {
                List<? extends ItemMeta> list = parser.parseList(content);
                if (list != null && list.size() > 0) {
                    // setList is only reached with at least one item, which buildLoopList needs
                    // for its first and last lookups.
                    new RotationViewHelper(view).setList(list);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        };

        @Override
        protected String doHttpWork() {
            return httpGet(method);
        }
    }

    private RotationView rotationView;

    private List<? extends ItemMeta> mList;

    public static void load(Context context, RotationView view, String method, Parser<? extends ItemMeta> parser) {
        TaskRunner.runTaskWithoutDialog(context, new RotationListTask(view, method, parser));
    }

    public RotationViewHelper(RotationView rotationView) {
        this.rotationView = rotationView;
    }

    public void setList(List<? extends ItemMeta> list) {
        mList = list;

        rotationView.setOnPageClickListener(this);
        rotationView.loadImgUrl(buildLoopList());
    }

    @Override
    public void onClick(View view) {
        ItemMeta meta = rotationView.getCurrentItem();

        Logger.debugFormat("RotationViewHelper click %s %d", meta.getTitle(), Integer.valueOf(meta.getKind()));

        // The item's title is used as the target passed to the video player or to page navigation.
        String url = meta.getTitle();
        int kind = meta.getKind();
        // Nothing opens without a target or when the context is not an Activity, since the native
        // page call casts it to one.
        if (TextUtils.isEmpty(url) || !(view.getContext() instanceof Activity)) {
            return;
        }

        // Kind 1 plays the target as a video; any other kind opens it as a native page.
        if (kind == 1) {
            VideoActivity.startVideo(view.getContext(), url);
        } else {
            NavigationServiceAccess.openNativePage((Activity)view.getContext(), url);
        }
    }

    // wraps the list with the last item in front and the first at the end for circular paging
    private List<ItemMeta> buildLoopList() {
        // For [A, B, C] the result is [C, A, B, C, A], so paging past either end lands on a copy
        // of the opposite item.
        List<ItemMeta> list = new ArrayList<ItemMeta>();

        for (int i = 0; i < mList.size(); i++) {
            list.add(mList.get(i));
        }

        list.add(mList.get(0));
        list.add(0, mList.get(mList.size() - 1));
        return list;
    }

    @SuppressWarnings("unused")
    private List<String> buildLoopUrls() {
        List<String> list = new ArrayList<String>();

        for (int i = 0; i < mList.size(); i++) {
            list.add(mList.get(i).getSubtitle());
        }

        String head = list.get(0);
        String tail = list.get(list.size() - 1);

        list.add(head);
        list.add(0, tail);

        return list;
    }

}
