/*
 * Parses a raw JSON response string into the status fields used to judge a server reply. The
 * constructor rejects any object that has none of the code, result or StatusCode keys by throwing
 * ConnectException. It then copies each present, non-null key into its field. Getters turn null
 * message texts into empty strings, and the 400x constants keep business error codes as strings.
 */
package cn.selritor.note.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.net.ConnectException;

import org.json.JSONObject;

public class ResultData implements Serializable{
    public static final int CODE_SUCCESS = 200;
    //4001:用户尚未绑定教师云空间,弹框提示用户
    public static final String ERROR_CODE_4001 = "4001";
    //4002:用户绑定的教师云空间尚未开通,弹框提示用户
    public static final String ERROR_CODE_4002 = "4002";
    //4003:教师云空间链接失败,弹框提示用户
    public static final String ERROR_CODE_4003 = "4003";
    //4004:教师云空间中用户的班级阶段:xxx,科目:xxx与当前产品中班级阶段xx,科目xx不一致 弹框提示用户
    public static final String ERROR_CODE_4004 = "4004";
    private static final String ERROR_INFO = "Info";
    private static final String ERROR_MSG = "errorMsg";
    private static final String CODE = "code";
    private static final String CODE2 = "result";
    private static final String CODE3 = "StatusCode";
    private static final String MESSAGE = "message";

    private static final String CONSTRAINT = "isConstraint";
    //1是对用当前登录账号被多设备挤下线
    private int constraint = -1;
    /**
     * code and status stay 0 when their keys are missing, so a caller cannot tell a missing code
     * from one sent as 0.
     */
    private int code;
    private String message;
    private String errorMsg;
    private String result;

    private int status;

    public int getCode() {
        return code;
    }

    public int getConstraint() {
        return constraint;
    }

    public String getMessage() {
        // Null and empty both become an empty string. The same holds for errorMsg and errorInfo.
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public String getResult() {
        return result;
    }

    public String getErrorMsg() {
        return TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
    }

    public int getStatus() {
        return status;
    }

    private String errorInfo;

    public String getErrorInfo() {
        return TextUtils.isEmpty(errorInfo) ? "" : errorInfo;
    }

    /**
     * Throws JSONException when the input is not a JSON object, and ConnectException with an empty
     * message when no status key is present.
     */
    public ResultData(String source) throws Exception {
        JSONObject object = new JSONObject(source);
        // This check uses has, so a key that is present but holds JSON null passes here yet sets
        // nothing below. For example, {"code":null} gives code 0 without an exception.
        if (!object.has(CODE) && !object.has(CODE2) && !object.has(CODE3)) {
            throw new ConnectException("");
        }
        // Each read is guarded by isNull, which is also true for missing keys, so absent keys keep
        // their defaults. getInt throws JSONException for a value it cannot read as a number, such
        // as "abc", but converts a numeric string such as "200".
        if (!object.isNull(CODE)) {
            this.code = object.getInt(CODE);
        }
        if (!object.isNull(CONSTRAINT)) {
            this.constraint = object.getInt(CONSTRAINT);
        }
        if (!object.isNull(MESSAGE)) {
            this.message = object.getString(MESSAGE);
        }
        if (!object.isNull(CODE2)) {
            // result is read with getString, so a numeric result such as 1 becomes the text "1".
            this.result = object.getString(CODE2);
        }
        if (!object.isNull(ERROR_MSG)) {
            this.errorMsg = object.getString(ERROR_MSG);
        }
        if (!object.isNull(CODE3)) {
            this.status = object.getInt(CODE3);
        }
        if (!object.isNull(ERROR_INFO)){
            this.errorInfo = object.getString(ERROR_INFO);
        }
    }
}
