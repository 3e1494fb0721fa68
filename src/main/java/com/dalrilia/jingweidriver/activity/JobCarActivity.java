/*
 * Lets a driver set up a charter vehicle: its type, seat count and backup contact. Each choice is
 * shown in an edit form and a summary, and is stored in an SPUtils store. Saving sends mode_switch
 * with code 1001. On success the form is swapped for the summary and go_work is sent with code
 * 1003. The rest button sends go_rest with code 1002 and closes the screen on success. All three
 * requests share one listener that switches on the code. A push listener on the app-wide
 * JPushUtils adds new charter orders to the list or opens MyPassengerActivity.
 */
package com.dalrilia.jingweidriver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.adapter.JobAdapter;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.JobBean;
import com.dalrilia.jingweidriver.callback.OnNewOrderListener;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.dialog.JobTypeDialog;
import com.dalrilia.jingweidriver.dialog.MessageDialog;
import com.dalrilia.jingweidriver.jpush.JPushUtils;
import com.dalrilia.jingweidriver.tools.ContactsUtils;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.RotateView;
import com.dalrilia.jingweidriver.tools.SPUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobCarActivity extends YActivity implements View.OnClickListener {

    /**
     * The job_1_ views belong to the edit form and the job_2_ views to the summary. Every picker
     * callback updates both, so either layout stays current.
     */
    private TextView job_1_type,job_1_sum,job_1_txl,job_2_type,job_2_sum,job_2_lxr;
    private EditText job_1_lxr,job_1_tel;
    private ListView job_list;
    private ImageView job_quan;
    private LinearLayout job_1_layout,job_2_layout;
    private MessageDialog dialog;
    private JobTypeDialog jobTypeDialog;
    private NumberPicker numberPicker;
    private JobAdapter mAdapter;
    private JPushUtils mJPushUtils;
    private OnNewOrderListener onNewOrderListener;
    private SPUtils spUtils;
    private Intent intent;
    private RotateView rotateView;
    private ContactsUtils contactsUtils;
    /**
     * Only request code 100, the contacts permission sent from onClick, leads to the contact
     * picker. After a denial, the settings dialog appears only when AndPermission reports the
     * permission as always denied.
     */
    private PermissionListener listener=new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode==100){
                jobLxr();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(JobCarActivity.this,deniedPermissions)) {
                AndPermission.defaultSettingDialog(JobCarActivity.this, 100).show();
            }
        }
    };
    /**
     * jobSum sets the seat picker's initial selection. jobTypeDialogTag selects the item in the
     * type dialog and is sent as bus_type on save. They stay 60 and 0 until initData loads stored
     * values or the user picks new ones.
     */
    private int jobSum=60,jobTypeDialogTag=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_car);

        // The jobCarData store keeps type, sum, name, tel and tag as strings, so earlier choices
        // are restored on the next launch.
        spUtils=new SPUtils(this,"jobCarData");

        // This message dialog is shown every time the screen opens.
        dialog=new MessageDialog(this);
        dialog.setContent("请先设置您的车辆信息");
        dialog.show();

        initView();

        // Must run after initView, because it writes into the views that initView looks up.
        initData();

        mAdapter=new JobAdapter(this);
        job_list.setAdapter(mAdapter);

        // The listener is set on the App-level JPushUtils instance, so pushes reach this activity
        // through that shared object until onDestroy clears it.
        mJPushUtils=App.getContext().mJPushUtils;

        mJPushUtils.setOnNewOrderListener(onNewOrderListener=new OnNewOrderListener() {

            @Override
            public void onNewOrderCallback(JSONObject obj) {

                try {
                    JSONObject objData=obj.getJSONObject("data");

                    // A missing key in the push payload throws JSONException and drops the whole
                    // push. A complete payload becomes a JobBean passed to the adapter.
                    if (obj.getString("type").equals("order_rent_new")){
                        startSpeaking("有新的包车订单");
                        JobBean bean=new JobBean();
                        bean.setId(objData.getString("order_id"));
                        bean.setTo(objData.getString("to_address"));
                        bean.setFrom(objData.getString("from_address"));
                        bean.setDay(objData.getString("rent_days"));
                        bean.setSum(objData.getString("passenger_person"));
                        bean.setTime(objData.getString("book_time"));

                        mAdapter.update(bean);
                    }

                    // The push's data object goes to MyPassengerActivity as a JSON string extra
                    // named data.
                    if (obj.getString("type").equals("bus_select")){
                        showImgTost("已有乘客包车",0);
                        startSpeaking("已有乘客包车");

                        intent=new Intent(JobCarActivity.this, MyPassengerActivity.class);
                        intent.putExtra("data",objData.toString());
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }




    private void initData() {

        JPushInterface.resumePush(this);

        // Values are read back by key. The form's seat label is written only when a sum was
        // stored.
        job_1_type.setText(spUtils.getData("type"));
        if (spUtils.getData("sum")!=null) {
            job_1_sum.setText(spUtils.getData("sum")+"人");
        }
        job_1_lxr.setText(spUtils.getData("name"));
        job_1_tel.setText(spUtils.getData("tel"));

        job_2_type.setText("车型：" + spUtils.getData("type"));
        job_2_sum.setText("准载：" + job_1_sum.getText());
        job_2_lxr.setText("备用联系人：" + spUtils.getData("name") + "（" + spUtils.getData("tel") + "）");

        // The pickers stored the sum and tag as decimal strings, so parseInt restores them. For
        // example, a stored "45" gives a jobSum of 45 and preselects 45 in the picker.
        if (spUtils.getData("sum")!=null) {
            jobSum = Integer.parseInt(spUtils.getData("sum"));
        }

        if (spUtils.getData("tag")!=null) {
            jobTypeDialogTag = Integer.parseInt(spUtils.getData("tag"));
        }
    }

    private void initView() {

        job_1_layout=findViewById(R.id.job_1_layout);
        job_2_layout=findViewById(R.id.job_2_layout);

        job_1_type=findViewById(R.id.job_1_type);
        job_1_sum=findViewById(R.id.job_1_sum);
        job_1_lxr=findViewById(R.id.job_1_lxr);
        job_1_tel=findViewById(R.id.job_1_tel);
        job_1_txl=findViewById(R.id.job_1_txl);
        findViewById(R.id.job_1_bc).setOnClickListener(this);

        job_2_type=findViewById(R.id.job_2_type);
        job_2_sum=findViewById(R.id.job_2_sum);
        job_2_lxr=findViewById(R.id.job_2_lxr);

        job_list=findViewById(R.id.job_list);

        job_quan=findViewById(R.id.job_quan);



        findViewById(R.id.job_button).setOnClickListener(this);
        job_1_type.setOnClickListener(this);
        job_1_sum.setOnClickListener(this);
        job_1_txl.setOnClickListener(this);

        // The rotation on job_quan starts as soon as the views are found.
        rotateView=new RotateView(job_quan);
        rotateView.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.job_1_type:
                jobType();
                break;
            case R.id.job_1_sum:
                jobSum();
                break;
            case R.id.job_1_txl:
                // Request code 100 must match the check in listener.onSucceed, or the contact
                // picker never opens.
                AndPermission.with(this).requestCode(100).permission(Manifest.permission.READ_CONTACTS).send();
                break;
            case R.id.job_1_bc:
                save();
                break;
            case R.id.job_button:
                goRest();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    //司机设为收工
    private void goRest(){
        JsonUtils jsonUtils=new JsonUtils("go_rest");
        // Code 1002 routes the response to the rest branch of the shared listener.
        jsonUtils.setData().start(1002,Url.Home,onResponseListener);
    }

    /**
     * ContactsUtils launches the picker. onActivityResult hands the result back through
     * setOnResult, which fires this callback with status 1 when a contact was chosen.
     */
    private void jobLxr() {
        contactsUtils=new ContactsUtils(this);
        contactsUtils.setOnContactsListener(new ContactsUtils.OnContactsListener() {
            @Override
            public void onContactsCallback(int status, String name, String telNumber) {
                if (status==1){
                    job_1_lxr.setText(name);
                    job_1_tel.setText(telNumber);
                    job_2_lxr.setText("备用联系人：" + name+"（"+telNumber+"）");

                    spUtils.put("name",name);
                    spUtils.put("tel",telNumber);
                }else {
                    showImgTost("未选联系人或异常",3);
                }
            }
        });
        contactsUtils.startActivityForResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the contacts request code is forwarded. contactsUtils is assigned in jobLxr before
        // the picker launches, so it is set whenever this code arrives from that flow.
        if (requestCode== ContactsUtils.REQUEST_CODE){
            contactsUtils.setOnResult(data);
        }
    }

    //人数
    private void jobSum() {
        numberPicker=new NumberPicker(this);
        // The range is 15 to 200, and the default jobSum of 60 falls inside it. The picked string
        // is parsed into jobSum, shown in both labels and stored unchanged.
        numberPicker.setRange(15,200);
        numberPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                jobSum=Integer.parseInt(option);
                job_1_sum.setText(option+"人");
                job_2_sum.setText("准载：" + option + "人");
                spUtils.put("sum",option);
            }
        });
        numberPicker.setSelectedItem(jobSum);
        numberPicker.setLabel("人");
        numberPicker.show();
    }

    private void jobType() {
        jobTypeDialog=new JobTypeDialog(this);
        jobTypeDialog.setOnTypeListener(new JobTypeDialog.OnTypeListener() {
            @Override
            public void onAffirm(int tag, String str) {
                // The tag is sent as bus_type on save and reselects the matching item when the
                // dialog next opens.
                jobTypeDialogTag=tag;
                job_1_type.setText(str);
                job_2_type.setText("车型：" + str);

                spUtils.put("tag",tag+"");
                spUtils.put("type",str);
            }
        });
        jobTypeDialog.show(jobTypeDialogTag);
    }


    private OnResponseListener<JSONObject> onResponseListener=new OnResponseListener<JSONObject>() {
        @Override
        public void onStart(int what) {
            // Code 1003 shows no progress dialog. It is sent from inside the save success branch.
            switch (what){
                case 1001:
                    showProgressDialog("正在保存...");
                    break;
                case 1002:
                    showProgressDialog("请求休息...");
                    break;
                case 1003:
                    break;
                default:
                    showProgressDialog();
                    break;
            }
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            syso(response);
            try {
                JSONObject obj=response.get();
                // The data object is read before the switch, so a response without it throws and
                // no branch runs.
                JSONObject objData=obj.getJSONObject("data");
                switch (what) {
                    case 1001:
                        if (obj.getInt("status") == 1) {
                            showImgTost("保存成功，开始听单",1);
                            // On a successful save the form is hidden and the summary shown with
                            // the backup contact as sent, then go_work is sent.
                            job_1_layout.setVisibility(View.GONE);
                            job_2_lxr.setText("备用联系人：" + job_1_lxr.getText() + "（" + job_1_tel.getText() + "）");
                            job_2_layout.setVisibility(View.VISIBLE);
                            goWork();
                        } else {
                            showImgTost(objData.getString("info"),2);
                        }
                        break;
                    case 1002:
                        if (obj.getInt("status") == 1) {
                            showImgTost(objData.getString("info"),1);
                            // The custom transition is applied right after finish, so it animates
                            // the exit from this screen.
                            finish();
                            overridePendingTransition(R.anim.ap2,R.anim.ap1);
                        } else {
                            showImgTost(objData.getString("info"),2);
                        }
                        break;
                    case 1003:
                        // go_work reports only failures; a success is silent.
                        if (obj.getInt("status") != 1) {
                            showImgTost(objData.getString("info"),2);
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response) {

        }

        @Override
        public void onFinish(int what) {
            // Runs for every code, including 1003, which opened no dialog.
            dismissProgressDialog();
        }
    };


    //司机保存包车车辆
    private void save(){
        JsonUtils jsonUtils=new JsonUtils("mode_switch");
        // mode_type is fixed at 3. The backup contact is read from the EditTexts at save time, so
        // typed edits are sent even though only picker choices are stored. seat_count strips the
        // unit from the label; for example, "45人" becomes "45".
        jsonUtils.setData().putData("mode_type",3)
                .putData("bus_type",jobTypeDialogTag)
                .putData("standby_name",job_1_lxr.getText().toString())
                .putData("standby_mobile",job_1_tel.getText().toString())
                .putData("seat_count",job_1_sum.getText().toString().replace("人",""))
                .start(1001,Url.Home,onResponseListener);
    }

    //司机开始出车
    private void goWork(){
        // Code 1003 routes the response to the branch that reports only failures.
        JsonUtils jsonUtils=new JsonUtils("go_work");
        jsonUtils.setData().start(1003,Url.Home,onResponseListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mJPushUtils.removeOnNewOrderListener(onNewOrderListener);
    }

}
