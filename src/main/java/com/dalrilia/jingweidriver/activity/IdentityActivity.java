/*
 * Collects a nickname, an ID number and three uploaded photo URLs, then returns them to the
 * calling activity. Each photo slot starts one chain: a camera and storage permission request, the
 * album picker, compression with Luban, and an upload with NoHttp. The code 100, 200 or 300
 * travels through every step of that chain, and it decides which field and image view receive the
 * returned URL. Submit returns a result only when all five values are non-empty.
 */
package com.dalrilia.jingweidriver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class IdentityActivity extends YActivity implements View.OnClickListener {

    private EditText sf_et1,sf_et2;
    private ImageView sf_up1,sf_up2,sf_up3;
    /**
     * These hold the latest form values. The text watchers keep the two text values current. The
     * three picture URLs are set only after a successful upload, so submit sees null until each
     * upload has completed.
     */
    private String nick_name,id_number,id_pic_front,id_pic_backend,id_pic_hand;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        initView();
    }

    private void initView() {
        sf_et1=findViewById(R.id.sf_et1);
        sf_et2=findViewById(R.id.sf_et2);
        sf_up1=findViewById(R.id.sf_up1);
        sf_up2=findViewById(R.id.sf_up2);
        sf_up3=findViewById(R.id.sf_up3);
        // Copies the text into nick_name after every edit, so submit can read the field without
        // querying the EditText.
        sf_et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nick_name=s.toString();
            }
        });
        sf_et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                id_number=s.toString();
            }
        });

        setOnClickListener();
    }


    private void setOnClickListener() {
        sf_up1.setOnClickListener(this);
        sf_up2.setOnClickListener(this);
        sf_up3.setOnClickListener(this);
        findViewById(R.id.sf_back).setOnClickListener(this);
        findViewById(R.id.sf_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three photo slots start the same permission, album and upload chain. They differ
        // only in the request code, which later picks the target field and image view.
        switch (v.getId()){
            case R.id.sf_back:
                finish();
                break;
            case R.id.sf_up1:
                permission(100);
                break;
            case R.id.sf_up2:
                permission(200);
                break;
            case R.id.sf_up3:
                permission(300);
                break;
            // The only other view registered with this listener is the submit button, so submit is
            // handled here.
            default:
                // TextUtils.isEmpty treats null as empty. A text field that was never edited, or a
                // slot whose upload never succeeded, therefore blocks the result.
                if (!TextUtils.isEmpty(nick_name)&&!TextUtils.isEmpty(id_number)&&!TextUtils.isEmpty(id_pic_front)&&!TextUtils.isEmpty(id_pic_backend)&&!TextUtils.isEmpty(id_pic_hand)){
                    Intent intent=new Intent();
                    intent.putExtra("nick_name",nick_name);
                    intent.putExtra("id_number",id_number);
                    intent.putExtra("id_pic_front",id_pic_front);
                    intent.putExtra("id_pic_backend",id_pic_backend);
                    intent.putExtra("id_pic_hand",id_pic_hand);
                    // The caller receives result code 1, with the five values under extras named
                    // like the fields.
                    setResult(1,intent);
                    finish();
                }else {
                    showImgTost("请将信息填写完整",3);
                }
                break;
        }
    }

    /**
     * The code passed in becomes the AndPermission request code and is handed back to the
     * listener. This keeps the slot identity through the asynchronous permission flow.
     */
    private void permission(final int code){
        AndPermission.with(this)
                .requestCode(code)
                .permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .send();
    }

    /**
     * When permission is granted, the album picker opens with the same request code, so
     * onActivityResult receives the slot code as requestCode.
     */
    private PermissionListener listener=new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            Album.startAlbum(IdentityActivity.this, requestCode, 1
                    , ContextCompat.getColor(IdentityActivity.this, R.color.theme)
                    , ContextCompat.getColor(IdentityActivity.this, R.color.theme));
        }

        // If any requested permission is denied, a dialog points the user to the system settings
        // page.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            AndPermission.defaultSettingDialog(IdentityActivity.this, 101).setTitle("权限申请失败").setMessage("需要相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("好，去设置").show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system callback to AndPermission, which calls listener.onSucceed or
        // onFailed with the original request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A null intent is treated as a cancellation, whatever the resultCode is.
        if (data==null){
            Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
        }else {
            // Only the first selected path is compressed and uploaded.
            List<String> pathList=Album.parseResult(data);
            File mFile=new File(pathList.get(0));
            System.out.println("获取的图片路径="+pathList.get(0));
            // The compressed file, not the original, is handed to upImgData along with the slot
            // code kept in requestCode.
            Luban.compress(this, mFile).setMaxSize(1000).putGear(1).launch(new OnCompressListener() {
                @Override
                public void onStart() {
                    showProgressDialog("正在压缩图片...");
                }

                @Override
                public void onSuccess(File mFile) {
                    upImgData(requestCode,mFile);
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    showImgTost("图片压缩异常...",2);
                }
            });
        }
    }


    /**
     * Posts the UploadPrepare fields and the file. The slot code is used as the queue's what
     * value, so the response handler knows where to store the returned URL.
     */
    private void upImgData(final int what, File mFile) {
        Request<String> mRequest = NoHttp.createStringRequest(Url.Pic_Up, RequestMethod.POST);
        mRequest.add("data_id", UploadPrepare.data_id);
        mRequest.add("time", UploadPrepare.time);
        mRequest.add("app_id", UploadPrepare.app_id);
        mRequest.add("hash", UploadPrepare.hash);
        mRequest.add("signature", UploadPrepare.signature);
        mRequest.add("file", mFile);
        RequestQueue requestQueue= NoHttp.getRequestQueueInstance();
        requestQueue.add(what, mRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                showProgressDialog("上传图片中....");
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                syso(response.toString());
                try {
                    JSONObject obj=new JSONObject(response.get());
                    JSONObject objData=obj.getJSONObject("data");
                    // A status other than 1 leaves the slot's URL unset, so submit keeps refusing
                    // until a later upload succeeds. A missing data, res or display_url key lands
                    // in the catch with the same effect.
                    if (obj.getInt("status")==1){
                        JSONObject objRes=objData.getJSONObject("res");
                        JSONObject objUrl=objRes.getJSONObject("display_url");
                        //请求码区分正面、反面、手持照片
                        switch (what){
                            // For example, a tap on sf_up2 sent code 200, so this upload's URL
                            // goes to id_pic_backend and Picasso shows it in sf_up2.
                            case 100:
                                id_pic_front=objUrl.getString("url");
                                Picasso.with(IdentityActivity.this).load(id_pic_front).into(sf_up1);
                                break;
                            case 200:
                                id_pic_backend=objUrl.getString("url");
                                Picasso.with(IdentityActivity.this).load(id_pic_backend).into(sf_up2);
                                break;
                            case 300:
                                id_pic_hand=objUrl.getString("url");
                                Picasso.with(IdentityActivity.this).load(id_pic_hand).into(sf_up3);
                                break;
                        }
                        // The server message is shown only when the status is 1.
                        if (objData.has("info")){
                            showImgTost(objData.getString("info"),1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                showImgTost("图片上传异常...",2);
            }

            @Override
            public void onFinish(int what) {
                // Called after both success and failure, so the progress dialog closes in either
                // case.
                dismissProgressDialog();
            }
        });
    }
}
