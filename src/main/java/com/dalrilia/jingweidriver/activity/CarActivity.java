/*
 * Collects a vehicle's colour, type and plate text plus three photos, and returns them to the
 * calling screen as an activity result. Each photo slot has its own request code: 100 for front,
 * 200 for side and 300 for back. That code travels unchanged through the permission request, the
 * album picker, compression and the upload queue, so the upload callback knows which URL field and
 * ImageView to fill. The three URL fields start null and are set only by a successful upload.
 * Submit does not finish the screen until all six values are non-empty.
 */
package com.dalrilia.jingweidriver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class CarActivity extends YActivity implements View.OnClickListener {

    /**
     * These fields are read only when submit is tapped; their text is copied into car_color,
     * car_model and car_number at that moment.
     */
    private EditText et_car_color, et_car_type, et_car_number;
    private ImageView car_img1, car_img2, car_img3;
    /**
     * The car_pic_* fields hold the display URLs returned by the upload server, not local file
     * paths.
     */
    private String car_color, car_model, car_number, car_pic_front, car_pic_side, car_pic_backend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        initView();
    }

    private void initView() {
        et_car_color = findViewById(R.id.car_color);
        et_car_type = findViewById(R.id.car_type);
        et_car_number = findViewById(R.id.car_number);
        findViewById(R.id.car_back).setOnClickListener(this);
        findViewById(R.id.car_submit).setOnClickListener(this);

        car_img1 = findViewById(R.id.car_img1);
        car_img2 = findViewById(R.id.car_img2);
        car_img3 = findViewById(R.id.car_img3);
        // All three images share this activity as their listener, and onClick tells them apart by
        // view id.
        car_img1.setOnClickListener(this);
        car_img2.setOnClickListener(this);
        car_img3.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_back:
                finish();
                break;
            case R.id.car_img1:
                // The code passed here comes back as the album request code and then as the
                // upload's what value, which selects car_pic_front and car_img1.
                permission(100);// 车的正面
                break;
            case R.id.car_img2:
                permission(200);// 车的侧面

                break;
            case R.id.car_img3:
                permission(300);// 车的后面

                break;
            case R.id.car_submit:
                // 1.获取颜色，车型，车牌
                car_color = et_car_color.getText().toString();
                car_model = et_car_type.getText().toString();
                car_number = et_car_number.getText().toString();

                // The three photo URLs stay null until their uploads succeed, so tapping submit
                // after typing only text still shows the toast and keeps the screen open.
                if (TextUtils.isEmpty(car_color) || TextUtils.isEmpty(car_model) ||
                        TextUtils.isEmpty(car_number) || TextUtils.isEmpty(car_pic_front)
                        || TextUtils.isEmpty(car_pic_side) || TextUtils.isEmpty(car_pic_backend)) {
                    showImgTost("请将信息填写完整", 3);
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("car_color", car_color);
                intent.putExtra("car_model", car_model);
                intent.putExtra("car_number", car_number);
                intent.putExtra("car_pic_front", car_pic_front);
                intent.putExtra("car_pic_side", car_pic_side);
                intent.putExtra("car_pic_backend", car_pic_backend);
                // Result code 3 carries the six extras under the keys above, and finishing right
                // away delivers them to the activity that started this one for a result.
                setResult(3, intent);
                finish();
                break;
        }
    }

    // 图片权限
    private void permission(int code) {
        // The slot's code is used as the permission request code; the outcome arrives through
        // onRequestPermissionsResult and the listener field, which opens the album only when the
        // permissions are granted.
        AndPermission.with(this)
                .requestCode(code)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .send();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // A null Intent is treated as a cancelled pick; requestCode and resultCode are not
        // checked, so any result that carries data goes down the compress-and-upload path.
        if (data == null) {
            Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first path is used, which matches the single-choice limit passed to
            // Album.startAlbum.
            List<String> pathList = Album.parseResult(data);
            File mFile = new File(pathList.get(0));
            System.out.println("获取的图片路径=" + pathList.get(0));
            Luban.compress(this, mFile)
                    .setMaxSize(1000)                // limit the final image size（unit：Kb）
                    .putGear(1)
                    .launch(new OnCompressListener() {
                        // The dialog shown here is not closed when compression succeeds; it stays
                        // up through the upload and is dismissed by the upload's onFinish.
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                            showProgressDialog("正在压缩图片...");
                        }

                        // requestCode is captured from the enclosing method, so the compressed
                        // file is uploaded into the same photo slot that was tapped.
                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            upImgData(requestCode, file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            dismissProgressDialog();
                            showImgTost("图片压缩异常...", 2);
                        }
                    });
        }
    }

    /**
     * 图片上传接口
     */
    private void upImgData(final int requestCode, File mFile) {
        // Builds a multipart POST from the five values UploadPrepare holds at this moment, plus
        // the compressed file.
        Request<String> request = NoHttp.createStringRequest(Url.Pic_Up, RequestMethod.POST);
        request.add("data_id", UploadPrepare.data_id);
        request.add("time", UploadPrepare.time);
        request.add("app_id", UploadPrepare.app_id);
        request.add("hash", UploadPrepare.hash);
        request.add("signature", UploadPrepare.signature);

        request.add("file", mFile);
        RequestQueue queue = NoHttp.getRequestQueueInstance();
        // requestCode is queued as the what value, and the callbacks below use it to pick the
        // slot.
        queue.add(requestCode, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                showProgressDialog("上传图片中....");
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                syso(response.toString());
                JSONObject object;
                try {
                    object = new JSONObject(response.get());
                    // data is read before status is checked, so a reply without a data object
                    // throws, is only logged, and leaves the slot unchanged.
                    JSONObject data = object.getJSONObject("data");
                    if (object.getInt("status") == 1) {
                        JSONObject res = data.getJSONObject("res");
                        JSONObject display_url = res.getJSONObject("display_url");
                        // The URL comes from data.res.display_url.url; a what value other than
                        // 100, 200 or 300 updates nothing.
                        switch (what) {

                            case 100:
                                car_pic_front = display_url.getString("url");
                                Picasso.with(CarActivity.this)
                                        .load(car_pic_front)
                                        .into(car_img1);
                                break;
                            case 200:
                                car_pic_side = display_url.getString("url");

                                Picasso.with(CarActivity.this)
                                        .load(car_pic_side)
                                        .into(car_img2);
                                break;
                            case 300:
                                car_pic_backend = display_url.getString("url");

                                Picasso.with(CarActivity.this)
                                        .load(car_pic_backend)
                                        .into(car_img3);
                                break;

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On failure the slot keeps its previous URL, so an earlier successful photo for
                // that slot stays in place.
                showImgTost("图片上传异常...", 2);
            }

            @Override
            public void onFinish(int what) {
                // Runs after either success or failure, and closes the dialog opened either here
                // or during compression.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 设置监听
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the system result to AndPermission, which calls listener with the same request
        // code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // The permission request code becomes the album request code, which onActivityResult
            // later passes on to the upload.
            Album.startAlbum(CarActivity.this,  // 上下文。
                    requestCode,  // 请求码。
                    1,  // 指定只能选择一张。
                    ContextCompat.getColor(CarActivity.this, R.color.theme),  // Toolbar 的颜色。
                    ContextCompat.getColor(CarActivity.this, R.color.theme)); // StatusBar 的颜色。
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // On denial a dialog points the user to system settings; no album opens and the slot
            // stays unchanged.
            AndPermission.defaultSettingDialog(CarActivity.this, 101)
                    .setTitle("权限申请失败")
                    .setMessage("需要相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    };

}
