/*
 * Returns the single OkHttpRequestManager as the IRequestManager that NetUtils forwards every
 * request to.
 */
package cn.selritor.note.net;

/**
 * 获取网络请求框架
 */
public class RequestFactory {

    /**
     * 获取对应的请求实例，这里是OKHTTP方式，当然你也可以改成别的，如果动态依赖的话
     * <p>
     * 配置不同的网络请求框架，也就是这里切换不同的实例即可
     */
    public static IRequestManager getRequestManager() {
        return OkHttpRequestManager.getInstance();
    }
}
