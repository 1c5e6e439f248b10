/*
 * The constructor builds the loading dialog up front, and onPreExecute shows it on the main
 * thread. doInBackground reads and parses the asset on a worker thread. onPostExecute closes the
 * dialog and then either passes the list to the listener or shows a failure toast. The listener
 * has to be set before the task finishes, because onPostExecute reads the field at that point.
 */
package com.lormetra.smallart.widget.dialog.pickCity;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.widget.dialog.pickCity.address.Province;

import org.json.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the provinces from assets/address.txt (a JSON array of Province) off the main thread,
 * with a loading dialog meanwhile, and hands them to the DataListener.
 */
public class InitAreaTask extends AsyncTask<Integer, Integer, ArrayList<Province>> {

    private final Context mContext;
    private final Dialog progressDialog;
    private DataListener mDataListener;

    public interface DataListener {
        void onData(ArrayList<Province> list);
    }

    public InitAreaTask(Context context) {
        this.mContext = context;
        progressDialog = Util.createLoadingDialog(mContext, "请稍等...", true, 0);
    }

    public void setDataListenere(DataListener dataListener) {
        mDataListener = dataListener;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected ArrayList<Province> doInBackground(Integer... params) {
        ArrayList<Province> provinces = new ArrayList<>();
        InputStream in = null;
        try {
            in = mContext.getResources().getAssets().open("address.txt");
            // The buffer is sized from available(), and the loop keeps reading because a single
            // read may return fewer bytes. A -1 ends the loop early, and only the bytes actually
            // read are decoded.
            int length = in.available();
            byte[] buffer = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(buffer, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONArray jsonArray = new JSONArray(new String(buffer, 0, read, "UTF-8"));
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    provinces.add(gson.fromJson(jsonArray.getString(i), Province.class));
                } catch (Exception e) {
                    //跳过格式错误的省份
                }
            }
        } catch (Exception e) {
            // Any failure to open, read or parse the array as a whole discards the provinces added
            // so far, so the result is either the parsed entries or an empty list.
            provinces.clear();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        progressDialog.dismiss();
        // An empty list, whether from an empty file or a failure, gets the toast and no callback,
        // so the listener never receives an empty list.
        if (provinces.size() > 0) {
            if (mDataListener != null) {
                mDataListener.onData(provinces);
            }
        } else {
            ToastUtils2.showShort("数据初始化失败");
        }
    }
}
