/*
 * Shows the driver's profile from the static values in Data and lets the driver replace the
 * avatar. Tapping the image requests camera and storage permissions with code 100; once they are
 * granted, Album opens with the same code. Result 100 launches a crop that writes to cropFile and
 * returns as 200, and result 200 uploads cropFile to Url.Upload. onResume redraws the profile from
 * Data every time the screen returns.
 */
package com.dalrilia.jingweidriver.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoActivity extends YActivity implements View.OnClickListener {

    private ImageView info_img;
    private TextView info_name;
    private TextView info_number;
    private TextView info_sex;
    private TextView info_tel;
    private TextView info_company;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        initView();
    }

    private void initView() {
        findViewById(R.id.info_back).setOnClickListener(this);
        info_img = findViewById(R.id.info_img);
        info_name = findViewById(R.id.info_name);
        info_number = findViewById(R.id.info_number);
        info_sex = findViewById(R.id.info_sex);
        info_tel = findViewById(R.id.info_tel);
        info_company = findViewById(R.id.info_company);

        // Tapping the avatar starts the permission, pick, crop and upload chain through
        // requestPhotoPermissions().
        info_img.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_back:
                finish();
                break;
            case R.id.info_img:
                requestPhotoPermissions();
                break;
        }
    }

    private void requestPhotoPermissions() {
        // Code 100 is reused on purpose: the listener passes requestCode to Album, so the picked
        // image returns to onActivityResult under case 100.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are handed to AndPermission, which calls listener's onSucceed or
        // onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // The requestCode received here is 100, which keeps the album result on the branch
            // that starts the crop.
            Album.startAlbum(PersonalInfoActivity.this, requestCode, 1, ContextCompat.getColor(PersonalInfoActivity.this, R.color.theme), ContextCompat.getColor(PersonalInfoActivity.this, R.color.theme));

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The settings dialog uses code 101, which onActivityResult has no case for, so
            // returning from settings does nothing.
            AndPermission.defaultSettingDialog(PersonalInfoActivity.this, 101)
                    .setTitle("权限申请失败")
                    .setMessage("需要相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {
                // A null result intent from the album is treated as the user cancelling.
                if (data == null) {
                    showImgTost("用户取消了操作", 3);
                } else {
                    List<String> pathList = Album.parseResult(data);
                    // Only the first selected path is used, because Album was opened with a count
                    // of 1.
                    File mFile = new File(pathList.get(0));
                    Uri mUri = Uri.fromFile(mFile);
                    Intent intent = new Intent();
                    intent.setAction("com.android.camera.action.CROP");
                    intent.setDataAndType(mUri, "image/*");
                    intent.putExtra("crop", "true");
                    // The crop is square (1:1) and scaled to 160×160. It is written as JPEG to
                    // imageCropUri, and return-data false keeps the bitmap out of the result
                    // intent, so the image is read back from cropFile.
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 160);
                    intent.putExtra("outputY", 160);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCropUri);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra("noFaceDetection", true);
                    intent.putExtra("return-data", false);
                    startActivityForResult(intent, 200);
                }
            }
            break;
            case 200:
                // The result intent is used only as a sign that cropping finished; setImageToView
                // ignores its contents and uploads cropFile.
                if (data != null) {
                    setImageToView(data);
                }
                break;
        }
    }

    public static final String IMAGE_FILE_NAME_TEMP = "faceImage_temp.jpg";
    /**
     * The crop target has a fixed name in the external storage root, so each new crop overwrites
     * the previous one.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME_TEMP);
    private Uri imageCropUri = Uri.fromFile(cropFile);

    private void setImageToView(Intent data) {
        upImgData(cropFile);
    }

    private void upImgData(final File iFile) {
        // The upload sends the login credentials and the cropped image under the "file" parameter
        // in a POST request.
        Request<String> request = NoHttp.createStringRequest(Url.Upload, RequestMethod.POST);
        request.add("login_uid", Data.login_uid);
        request.add("login_key", Data.login_key);
        request.add("file", iFile);
        RequestQueue requestQueue = NoHttp.getRequestQueueInstance();
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int i) {
                showProgressDialog("正在上传头像...");
            }

            @Override
            public void onSucceed(int i, Response<String> response) {
                System.out.println("上传头像---" + response.get().toString());
                try {
                    JSONObject object = new JSONObject(response.get());
                    JSONObject data = object.getJSONObject("data");
                    int status = object.getInt("status");
                    // On status 1, the local file is shown at once, and the returned head_portrait
                    // is stored in Data so the next setData loads it from there.
                    if (status == 1) {
                        Picasso.with(PersonalInfoActivity.this).load(iFile).into(info_img);
                        JSONObject res = data.getJSONObject("res");
                        showImgTost(data.getString("info"), 1);
                        Data.head_portrait = res.getString("head_portrait");
                    } else {
                        showImgTost(data.getString("info"), 2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
                showImgTost("头像上传异常...", 2);
            }

            @Override
            public void onFinish(int i) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing in onResume picks up changes to Data made while this screen was away.
        setData();

    }

    private void setData() {
        // An empty head_portrait skips loading, which keeps the layout's own image; otherwise
        // sj_moren is shown while loading and on error.
        if (!TextUtils.isEmpty(Data.head_portrait)) {
            Picasso.with(this).load(Data.head_portrait).placeholder(R.mipmap.sj_moren).error(R.mipmap.sj_moren).into(info_img);
        }
        info_name.setText(Data.nick_name);
        info_number.setText(Data.car_number);
        info_sex.setText(Data.sex);
        info_company.setText("公司：" + Data.company);
        info_tel.setText(Data.mobile);
    }
}
