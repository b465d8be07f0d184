/*
 * Plugin methods around SharedPreferences. Each takes the file name in parm[0] and the key in
 * parm[1], reopens that file in private mode, then writes, reads or removes the key. Writes use
 * commit, so they finish before the call returns. The getters return nothing directly: they store
 * the value in result and pass it to callbackFun, which sends {"content": value} to the page
 * function uexPrenference.cbGetString.
 */
package com.welderia;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;
import org.zywx.wbpalmstar.engine.EBrowserView;
import org.zywx.wbpalmstar.engine.universalex.EUExBase;

public class EUExPrenference extends EUExBase {
    /**
     * Reassigned on every call, so it always refers to the file named in the latest call.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Holds the last value read by getString or getInt, as text.
     */
    String result = "";

    public EUExPrenference(Context context, EBrowserView eBrowserView) {
        super(context, eBrowserView);

    }

    private void setSharedPreferences(String SPname){
        mSharedPreferences = mContext.getSharedPreferences(SPname, mContext.MODE_PRIVATE);
    }


    private void test(String key){
    }

    //    存字符串
    public void putString(String[] parm){
        test("set");
        // With fewer than three arguments the call returns silently and writes nothing.
        if (parm.length < 3){
            return;
        }
        String SP_NAME = parm[0];
        String key = parm[1];
        String val = parm[2];
        setSharedPreferences(SP_NAME);
        mSharedPreferences.edit().putString(key, val).commit();
    }
    //    存整数
    public void putInt(String[] parm){
        test("set");
        if (parm.length < 3){
            return;
        }
        String SP_NAME = parm[0];
        String key = parm[1];
        int val;
        try {
            // A non-numeric value such as "12a" makes the call return without writing.
            val = Integer.parseInt(parm[2]);
        } catch (NumberFormatException e) {
            return;
        }
        setSharedPreferences(SP_NAME);
        mSharedPreferences.edit().putInt(key, val).commit();
    }

    //    取字符串
    public void getString(String[] parm){
        test("get");
        if (parm.length < 3){
            return;
        }
        String SP_NAME = parm[0];
        String key = parm[1];
        String defVal = parm[2];
        setSharedPreferences(SP_NAME);
        // parm[2] is returned when the key is absent.
        result = mSharedPreferences.getString(key,defVal);
        callbackFun("uexPrenference.cbGetString",result);
    }
    //    取数值
    public void getInt(String[] parm){
        test("get");
        if (parm.length < 3){
            return;
        }
        String SP_NAME = parm[0];
        String key = parm[1];
        int defVal;
        try {
            // If the default does not parse, no callback is sent at all.
            defVal = Integer.parseInt(parm[2]);
        } catch (NumberFormatException e) {
            return;
        }
        setSharedPreferences(SP_NAME);
        // getInt also reports through cbGetString, e.g. a stored 5 arrives as {"content":"5"}.
        result = ""+mSharedPreferences.getInt(key,defVal);
        callbackFun("uexPrenference.cbGetString",result);
    }

    //    删数据
    public void remove(String[] parm){
        // remove needs only the file name and the key.
        if (parm.length < 2){
            return;
        }
        String SP_NAME = parm[0];
        String key = parm[1];
        setSharedPreferences(SP_NAME);
        mSharedPreferences.edit().remove(key).commit();
    }



    protected boolean clean() {
        return true;
    }

    // 回调js方法名
    private void callBackPluginJs(String methodName, String jsonData) {
        // escape for the single-quoted JS string literal
        String safeData = jsonData.replace("\\", "\\\\").replace("'", "\\'");
        String js = "javascript:" + "if(" + methodName + "){" + methodName
                + "('" + safeData + "');" + "}";
        onCallback(js);
    }

    public void callbackFun(String methodName, String res) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", res);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSONObject escapes double quotes, then callBackPluginJs escapes backslashes and single
        // quotes for the JS literal.
        callBackPluginJs(methodName, jsonObject.toString());

    }

}
