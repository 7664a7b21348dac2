package cn.selritor.note.net;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 请求参数包装类
 * <p>
 * 参数则调用 {@link #addParams(String, Object)} <br>
 * Tag则是 使用 {@link #tag} <br>
 * 多文件参数上传则是 {@link #addParamFiles(String, File)}--{@link #setRepeatsFileParamsName(String)} <br>
 * 头部单独添加 {@link #addHeaders(String, String)}
 * 用来区分是 json提交还是form提交<br>url 相对Url<br>
 */
public class RequestParams {
    /**
     * Stored only; request building takes its base URL from GlobalUrl.BASE_URL.
     */
    private String baseUrl;
    private boolean isChildThread;
    /**
     * Defaults are POST_JSON, an empty tag, and Object types that make the raw JSON string the
     * result.
     */
    private RequestMethod mMethod = RequestMethod.POST_JSON;
    private RequestBaseUrl mBaseUrltype = RequestBaseUrl.BASE_APP_API;
    private String mUrl;
    /**
     * These maps are final and never null. Getters return the live maps, so changes made through
     * them affect the request.
     */
    private final HashMap<String/*参数名*/, Object/*参数值*/> mParams = new HashMap<>();
    private final HashMap<String/*参数名*/, File/*参数值*/> mParamFiles = new HashMap<>();
    private final HashMap<String/*参数名*/, String/*参数值*/> mHeaders = new HashMap<>();
    private String mRepeats = "";
    private IResponse mResponseCallback;
    private Call call;
    private File file;
    private String tag = "";

    private Class classType = Object.class;

    private Class<Object[]> listType = Object[].class;

    /*==============直接传入类时用到==============*/
    private Object object;

    public String getBaseUrl() {
        return baseUrl;
    }

    public RequestParams setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public File getFile() {
        return file;
    }

    public RequestParams setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * 获取 相对Url
     *
     * @return
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * 相对Url
     *
     * @param url
     * @return {@link RequestParams}
     */
    public RequestParams setUrl(String url) {
        mUrl = url;
        return this;
    }

    /**
     * 获取BaseUrl
     *
     * @return
     */
    public RequestBaseUrl getBaseUrlType() {
        return mBaseUrltype;
    }

    /**
     * baseUrl
     *
     * @return
     */
    public RequestParams setBaseUrlType(RequestBaseUrl baseUrl) {
        mBaseUrltype = baseUrl;
        return this;
    }


    /**
     * 获取请求方法 修改成 默认为最常用POST_JSON
     *
     * @return
     */
    public RequestMethod getMethod() {
        return mMethod;
    }

    /**
     * 请求方法
     *
     * @param method
     * @return {@link RequestParams}
     */
    public RequestParams setMethod(RequestMethod method) {
        mMethod = method;
        return this;
    }


    /*==============直接传入类时用到==============*/
    public RequestParams addParamsClass(Object o) {
        object = o;
        return this;
    }

    public Object getParamsClass() {
        return object;
    }

    /*==============直接传入类时用到==============*/


    /**
     * 获取参数
     *
     * @return
     */
    public HashMap<String/*参数名*/, Object/*参数值*/> getParams() {
        return mParams;
    }

    /**
     * json/form键值对提交参数
     *
     * @param key
     * @param value
     * @return {@link RequestParams}
     */
    public RequestParams addParams(String key, Object value) {
        // A duplicate key replaces the earlier value. A null value stays in the map but is skipped
        // when query strings and bodies are built.
        mParams.put(key, value);
        return this;
    }

    /**
     * 获取tag标示
     */
    public String getTag() {
        return tag;
    }

    /**
     * 加tag标示 将tag作为标示，取消请求
     */
    public RequestParams addTag(String tag) {
        this.tag = tag;
        return this;
    }


    /*==============form参数上传文件时用到==============*/

    /**
     * 设置 重复提交时的统一key值
     *
     * @param name
     * @return {@link RequestParams}
     */
    public RequestParams setRepeatsFileParamsName(String name) {
        mRepeats = name;
        return this;
    }

    public String getRepeatsFileParamsName() {
        return mRepeats;
    }

    /**
     * Makes repeated file keys unique: with repeats name "f", three calls store f0, f1 and f2.
     */
    int num = 0;

    /**设置补充传入辅助参数
     *
     * @param key
     * @param file
     * @return {@link RequestParams}
     */
    public RequestParams addParamFiles(String key, File file) {
        // The repeats name must be set before adding files for suffixing to apply; otherwise a
        // second file under the same key replaces the first.
        if(!TextUtils.isEmpty(mRepeats)&&mRepeats.equals(key)){
            mParamFiles.put(key+num, file);
            num++;
        }else{
            mParamFiles.put(key, file);
        }
        return this;
    }

    /**
     * 获取辅助参数
     *
     * @return
     */
    public HashMap<String/*参数名*/, File/*参数值*/> getParamFiles() {
        return mParamFiles;
    }


    /*==============form参数上传文件时用到==============*/


    /*==============支持header的添加==============*/
    /**
     * 获得 heards參數
     *
     * @return
     */
    public HashMap<String/*参数名*/, String/*参数值*/> getHeaders() {
        return mHeaders;
    }

    /**
     * 添加 headers
     * usge:参数设置
     *
     * @param key
     * @param value
     * @return {@link RequestParams}
     */
    public RequestParams addHeaders(String key, String value) {
        // A header with one of the default names is sent alongside the default value, not instead
        // of it.
        mHeaders.put(key, value);
        return this;
    }

    /*==============支持header的添加==============*/

    public boolean isChildThread() {
        return isChildThread;
    }

    public RequestParams setChildThread(boolean childThread) {
        isChildThread = childThread;
        return this;
    }

    public IResponse getResponseCallback() {
        return mResponseCallback;
    }

    /**
     * 设置回调接口 与
     *
     * @return {@link RequestParams}
     */
    public RequestParams setOnResponse(IResponse response) {
        mResponseCallback = response;
        return this;
    }

    public Class getResponseClass() {
        return classType;
    }

    /**
     * 设置回调接口中的 泛型类
     * @param classType
     * @return
     */
    public RequestParams setOnResponseClass(Class classType) {
        this.classType = classType;
        return this;
    }

    public Class<Object[]> getResponseList() {
        return listType;
    }

    /**
     * 解析数组需要设置
     * @param listType
     * @return
     */
    public RequestParams setOnResponseList(Class listType) {
        // Leaving this at Object[].class makes OkHttpRequest parse a single object using the
        // response class.
        this.listType = listType;
        return this;
    }

    /**
     * Each call sends a new request and replaces the stored Call, so cancel() reaches only the
     * latest one.
     */
    public RequestParams request() {
        call = OkHttpRequest.request(this);
        return this;
    }

    public void cancel() {
        // Does nothing if request() has not been called yet.
        if (call != null)
            call.cancel();
    }
}
