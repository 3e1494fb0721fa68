/*
 * Lets the driver choose one licence photo from the album, compresses it, uploads it and hands the
 * returned display URL back to the calling screen. The upload button asks for camera and storage
 * permissions with request code 100. That code is then carried through every step: the permission
 * listener starts the album with it, onActivityResult passes it to upImgData, and it becomes the
 * NoHttp "what" that onSucceed switches on. A successful upload stores the URL in id_car_pic and
 * shows the image. Submit is refused until that field is set, then returns it with result code 2.
 */
package com.dalrilia.jingweidriver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.UploadPrepare;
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

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DrivingActivity extends YActivity implements View.OnClickListener {
    private ImageView js_img;
    /**
     * Stays null until an upload answers with status 1 under what 100; submit checks it with
     * TextUtils.isEmpty, so both null and "" block it.
     */
    private String id_car_pic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving);
        initView();
    }

    private void initView() {
        findViewById(R.id.js_back).setOnClickListener(this);
        findViewById(R.id.js_upload).setOnClickListener(this);
        findViewById(R.id.js_submit).setOnClickListener(this);
        js_img = findViewById(R.id.js_img);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.js_back:
                finish();
                break;
            case R.id.js_upload:
                // Request code 100 must match the case in onSucceed's switch. The album and upload
                // steps pass it along unchanged, and any other code would upload the image without
                // storing its URL.
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .send();
                break;
            case R.id.js_submit:
                // The break here keeps the activity open, so the driver can still upload before
                // submitting again.
                if (TextUtils.isEmpty(id_car_pic)) {
                    showImgTost("请上传驾驶证相关图片", 3);
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("id_car_pic",id_car_pic);
                // The caller gets result code 2 and reads the URL from the "id_car_pic" extra.
                // finish() right after makes the result final.
                setResult(2,intent);
                finish();
                break;
        }
    }

    /**
     * 开始相册之后回调的方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent is treated as a cancel; requestCode and resultCode are not checked here.
        if (data==null){
            Toast.makeText(DrivingActivity.this,"用户取消", Toast.LENGTH_SHORT).show();
        }else {
            // Only the first path is used, which matches the album being opened for a single image
            // in the permission listener.
            List<String> pathList = Album.parseResult(data);
            File mFile = new File(pathList.get(0));
            // Compression runs asynchronously: onStart shows a progress dialog, and onSuccess
            // passes the compressed file, not the original, on to upload with the same request
            // code.
            Luban.compress(this, mFile)
                    .setMaxSize(1000)                //限制图片大小
                    .putGear(1)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showProgressDialog("正在压缩图片...");
                        }

                        @Override
                        public void onSuccess(File file) {
                            upImgData(requestCode, file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            showImgTost("图片压缩异常...", 2);
                        }
                    });
        }
    }

    /**
     * 上传图片
     */
    private void upImgData(final int requestCode, File mFile) {
        Request<String> request = NoHttp.createStringRequest(Url.Pic_Up, RequestMethod.POST);
        // The signing fields are read from UploadPrepare's static values at the moment of the
        // call, so they must be filled before an upload starts.
        request.add("data_id", UploadPrepare.data_id);
        request.add("time", UploadPrepare.time);
        request.add("app_id", UploadPrepare.app_id);
        request.add("hash", UploadPrepare.hash);
        request.add("signature", UploadPrepare.signature);
        // Adding a File parameter makes this a multipart POST carrying the image together with the
        // text fields above.
        request.add("file", mFile);
        RequestQueue queue = NoHttp.getRequestQueueInstance();
        queue.add(requestCode, request, new OnResponseListener<String>() {
            /**
             * Start request, This can be used to add Loading OnStart display.
             *
             * @param what what.
             */
            @Override
            public void onStart(int what) {
                showProgressDialog("上传图片中....");
            }

            /**
             * Succeed callback.
             *
             * @param what     what.
             * @param response response.
             */
            @Override
            public void onSucceed(int what, Response<String> response) {
                syso(response.toString());
                try {
                    // The body is expected as {"status":...,
                    // "data":{"res":{"display_url":{"url":...}}}}. "data" is read before "status",
                    // so a reply without "data" throws JSONException. That exception is caught and
                    // logged, and id_car_pic stays unchanged.
                    JSONObject object = new JSONObject(response.get());
                    JSONObject data = object.getJSONObject("data");
                    int status = object.getInt("status");
                    if (status == 1) {
                        JSONObject res = data.getJSONObject("res");
                        JSONObject display_url = res.getJSONObject("display_url");
                        switch (what) {
                            case 100:
                                id_car_pic = display_url.getString("url");
                                Picasso.with(DrivingActivity.this).load(id_car_pic).into(js_img);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            /**
             * Failed callback.
             *
             * @param what     what.
             * @param response response.
             */
            @Override
            public void onFailed(int what, Response<String> response) {
                showImgTost("图片上传异常...", 2);
            }

            @Override
            public void onFinish(int what) {
                // onFinish runs after both success and failure, so the upload dialog is closed on
                // every outcome.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 判断权限
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Reached only when every permission requested in onClick is granted. It opens the
            // album for one image, themed with R.color.theme, and reuses the permission request
            // code.
            Album.startAlbum(DrivingActivity.this, requestCode, 1,
                    ContextCompat.getColor(DrivingActivity.this, R.color.theme),
                    ContextCompat.getColor(DrivingActivity.this, R.color.theme));
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // When any permission is denied, this shows AndPermission's dialog that links to
            // system settings, using request code 101.
            AndPermission.defaultSettingDialog(DrivingActivity.this, 101)
                    .setTitle("权限申请失败")
                    .setMessage("需要相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("去设置")
                    .show();
        }
    };

    /**
     * 重写此方法-权限管理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the system result is what makes the listener above fire; without it the album
        // would never open.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

}
