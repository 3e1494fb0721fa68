/*
 * Uploads one local image as soon as it is constructed. The file at path is sent as a multipart
 * part named image, and the pic_name field of the response data is handed to the subclass through
 * uploadSuccess.
 */
package com.dalrilia.jingweidriver.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.Part;

public abstract class ImageUpload {

    private String path;
    private Context context;

    public ImageUpload(Context context, String path) {
        this.context = context;
        this.path = path;
        upload();
    }

    private void upload() {
        Api api = HttpRequest.getInstance().create(Api.class);
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        Observable<RB<JSONObject>> observable = api.upload(body);
        // RequestSubResult built with a context shows the loading dialog and toasts any failure
        // message. On success, data must not be null, since getString is called on it.
        HttpRequest.getInstance().toSubscribe(observable, new RequestSubResult<JSONObject>(context) {
            @Override
            protected void onSuccess(JSONObject data) {
                super.onSuccess(data);
                String uploadImage = data.getString("pic_name");
                uploadSuccess(uploadImage);
            }
        });
    }

    public abstract void uploadSuccess(String imageUrl);

    private interface Api {
        @Multipart
        Observable<RB<JSONObject>> upload(@Part MultipartBody.Part file);
    }
}
