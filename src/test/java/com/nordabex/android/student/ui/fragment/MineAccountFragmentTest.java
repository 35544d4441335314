package com.nordabex.android.student.ui.fragment;

import static com.nordabex.android.student.ui.testsupport.AccountSupport.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.core.ui.dialog.CropImageDialog;
import com.nordabex.android.core.ui.dialog.OptionDialog;
import com.nordabex.android.core.ui.dialog.SelectMediaDialog;
import com.nordabex.android.core.ui.view.cascade.WheelView;
import com.nordabex.android.core.ui.view.image.MediaBucketEntry;
import com.nordabex.android.core.ui.view.image.SelectItemView;
import com.nordabex.android.core.ui.widget.ptr.PullToRefreshListView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.dialog.mine.EditAddressDialog;
import com.nordabex.android.student.ui.dialog.mine.EditNickDialog;
import com.nordabex.android.student.ui.dialog.mine.EditPraiseRecordDialog;
import com.nordabex.android.student.ui.dialog.mine.InviteCodeDialog;
import com.nordabex.android.util.PhotoUtil;
import com.nordabex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Job 3: the profile page shows the student and edits nick, grade, address, invite code and head picture. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountFragmentTest {

    @org.junit.After
    public void finishActivities() {
        finish();
    }


    private static String text(MineAccountFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static MineAccountFragment profile(MainActivity main) throws Exception {
        MineAccountFragment page = find(main.getSupportFragmentManager(), MineAccountFragment.class);
        page.onSelected();
        assertTrue(until(() -> "13900000021".equals(text(page, R.id.phone_txt))));
        return page;
    }

    @Test
    public void editsTheProfile() throws Exception {
        Store.Account inviter = seedAccount("13900000020", "secret1");
        MainActivity main = main("13900000021");
        Store.Account me = server().store.account("13900000021");
        me.values.put("addr_code", 310104); // the student's district, kept when only the street changes
        MineAccountFragment page = profile(main);
        assertEquals(me.nick, text(page, R.id.nick_txt));

        page.getView().findViewById(R.id.nick_item).performClick();
        EditNickDialog nick = shown(EditNickDialog.class);
        ((EditText) nick.findViewById(R.id.nick_ext)).setText("Little Tiger");
        nick.findViewById(R.id.right_txt).performClick();
        assertTrue(until(() -> "Little Tiger".equals(me.nick) && "Little Tiger".equals(text(page, R.id.nick_txt))));

        page.getView().findViewById(R.id.grade_item).performClick();
        popupList().performItemClick(null, 7, 7);
        assertTrue(until(() -> me.grade == 202 && "Junior 2".equals(text(page, R.id.grade_txt))));

        page.getView().findViewById(R.id.address_item).performClick();
        EditAddressDialog address = shown(EditAddressDialog.class);
        ((EditText) address.findViewById(R.id.address_ext)).setText("1 Long Road");
        address.findViewById(R.id.right_txt).performClick();
        assertTrue(until(() -> !address.isShowing() && "1 Long Road".equals(me.values.get("address")) && "1 Long Road".equals(text(page, R.id.address_txt))));
        assertEquals(310104, me.values.get("addr_code"));
        // a district picked, then Hong Kong, whose city has no districts: the district wheel resets to its one row
        page.getView().findViewById(R.id.address_item).performClick();
        EditAddressDialog hk = shown(EditAddressDialog.class);
        ((WheelView) hk.findViewById(R.id.id_district)).setCurrentItem(2);
        ((WheelView) hk.findViewById(R.id.id_province)).setCurrentItem(5);
        hk.findViewById(R.id.right_txt).performClick();
        assertTrue(until(() -> !hk.isShowing() && Integer.valueOf(810100).equals(me.values.get("addr_code"))));

        page.getView().findViewById(R.id.invite_code_item).performClick();
        InviteCodeDialog invite = shown(InviteCodeDialog.class);
        String code = Integer.toString(inviter.userId, 36).toUpperCase();
        ((EditText) invite.findViewById(R.id.ext)).setText(code);
        invite.findViewById(R.id.right_txt).performClick();
        assertTrue(until(() -> code.equals(me.values.get("guest_code")) && !invite.isShowing()));

        // head picture: the picture the camera and crop apps return is uploaded and becomes the face
        page.getView().findViewById(R.id.avater_item).performClick();
        assertNotNull(shown(OptionDialog.class));
        FileOutputStream out = new FileOutputStream(PhotoUtil.createPhotoCropFile());
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(main).callOnActivityResult(PhotoUtil.REQUEST_CROP, Activity.RESULT_OK, null);
        assertTrue(until(() -> String.valueOf(me.values.get("face")).contains("head_img")));

        page.getView().findViewById(R.id.praise_item).performClick();
        ListView records = ((PullToRefreshListView) shown(EditPraiseRecordDialog.class).findViewById(R.id.list)).getRefreshableView();
        assertTrue(until(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0));
    }

    @Test
    public void choosesAHeadPictureCropsItAndItsAddressServesIt() throws Exception {
        MainActivity main = main("13900000021");
        MineAccountFragment page = profile(main);
        // the conf is read once its file is written: a read while it is missing starts a reload that can undo the save
        File conf = new File(main.getDataDir(), "shared_prefs/pref_student_conf.xml");
        assertTrue(until(() -> conf.exists() && String.valueOf(new StudentConf().getPublicDownloadBaseUrl()).startsWith("http")));
        File picture = new File(main.getCacheDir(), "picture.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        page.getView().findViewById(R.id.avater_item).performClick();
        shown(OptionDialog.class).findViewById(R.id.select_pic).performClick();
        // the gallery's rows for the picture (no media store here)
        MediaBucketEntry entry = new MediaBucketEntry();
        entry.setPath(picture.getPath());
        GridView items = ((SelectItemView) shown(SelectMediaDialog.class).findViewById(R.id.item)).getGridView();
        items.setAdapter(new ArrayAdapter<MediaBucketEntry>(main, 0, new MediaBucketEntry[]{entry}));
        items.performItemClick(null, 0, 0);
        CropImageDialog crop = shown(CropImageDialog.class);
        assertTrue(until(() -> crop.findViewById(R.id.right_txt).isShown()));
        crop.findViewById(R.id.right_txt).performClick();
        Store.Account me = server().store.account("13900000021");
        assertTrue(until(() -> String.valueOf(me.values.get("face")).contains("head_img")));
        HttpURLConnection face = (HttpURLConnection) new URL((String) me.values.get("face")).openConnection();
        assertEquals(200, face.getResponseCode());
        assertTrue(BitmapFactory.decodeStream(face.getInputStream()).getWidth() > 0);
    }

    @Test
    public void aPhotoTheCameraReturnsToARestartedAppGoesToTheCrop() throws Exception {
        MainActivity main = main("13900000021");
        // the app was started anew while the camera was in front: takePhoto did not run in it
        shadowOf(main).callOnActivityResult(PhotoUtil.REQUEST_CAPTURE, Activity.RESULT_OK, null);
        Intent next, crop = null;
        while ((next = shadowOf(main).getNextStartedActivity()) != null)
            if ("com.android.camera.action.CROP".equals(next.getAction())) crop = next;
        assertNotNull(crop);
        assertTrue(crop.getData().getPath().endsWith("photo_take.jpg"));
    }

    @Test
    public void anEmptyNickIsRefused() throws Exception {
        MainActivity main = main("13900000021");
        MineAccountFragment page = profile(main);
        String before = server().store.account("13900000021").nick;
        page.getView().findViewById(R.id.nick_item).performClick();
        EditNickDialog nick = shown(EditNickDialog.class);
        ((EditText) nick.findViewById(R.id.nick_ext)).setText("  ");
        nick.findViewById(R.id.right_txt).performClick();
        advance(500);
        assertEquals(main.getString(R.string.edit_nick_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(nick.isShowing());
        assertEquals(before, server().store.account("13900000021").nick);
    }
}
