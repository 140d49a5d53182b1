/*
 * Runs HTTP requests on a shared pool of worker threads and reports each outcome by posting a
 * callback to a Handler. sendRequest takes a prebuilt query string and body string, and it never
 * follows redirects. executeRequest builds the query and body from a map or an object, and it
 * follows 3xx responses up to five times. Both connect through configureConnection and write a
 * POST body if there is one. A 2xx response is read with readStream, parsed by Gson into the
 * requested class, and passed to onSuccess; every other outcome goes to onError.
 */
package app.network;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtil {
    /**
     * Shared by every request, so at most five run at once and later ones wait in the queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that first loads
     * HttpUtil, and every callback runs on that thread.
     */
    private static Handler mainHandler = new Handler();

    public interface ErrorCallback2 {
        /**
         * code is the HTTP status for a non-2xx response, and 0 for a thrown exception or an
         * unreadable body.
         */
        void onError(int code, Exception e);
    }

    /**
     * Extends the error callback so that one object receives both outcomes.
     */
    public interface SuccessCallback2<T> extends ErrorCallback2 {
        void onSuccess(T t);
    }

    /**
     * For an https address it installs a socket factory from a freshly initialised TLS context. If
     * that setup throws, the stack trace is printed and the code falls through to a plain
     * openConnection on the same address.
     */
    private static HttpURLConnection openConnection2(String address) throws IOException {
        if (address.startsWith("https:")) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // null trust managers: the platform's default certificate checks apply
                sslContext.init(null, null, new SecureRandom());
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                HttpsURLConnection connection = (HttpsURLConnection) new URL(address).openConnection();
                connection.setSSLSocketFactory(socketFactory);
                return connection;
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        return (HttpURLConnection) new URL(address).openConnection();
    }

    /**
     * Sets the method, 5000 ms connect and read timeouts and, for JSON, the Content-Type header,
     * then connects. doOutput is enabled only for POST, so getOutputStream is usable only on POST
     * connections.
     */
    private static HttpURLConnection configureConnection(String address, String method, boolean isJson) throws IOException {
        HttpURLConnection connection = openConnection2(address);
        connection.setDoInput(true);
        if (method.equals("POST")) {
            connection.setDoOutput(true);
        }
        connection.setRequestMethod(method);
        connection.setConnectTimeout(5000);
        if (isJson) {
            connection.setRequestProperty("Content-Type", "application/json");
        }
        connection.setReadTimeout(5000);
        connection.setUseCaches(false);
        // Request headers cannot be changed once connected, so every header must be set above this
        // call.
        connection.connect();
        return connection;
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1. It returns null on an IOException,
     * and it closes both streams on every path.
     */
    private static String readStream(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            try {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            } catch (IOException e) {
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                // Callers treat this null as "read response failed" and report it through onError
                // with code 0.
                return null;
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                throw th;
            }
        }
        // Decodes with the platform default charset; no charset is taken from the response
        // headers.
        String s = new String(byteArrayOutputStream.toByteArray());

        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Produces "k1=v1&k2=v2&" with a trailing '&', so callers cut the last character. Keys and
     * values are URL-encoded and appended in the map's own iteration order.
     */
    public static StringBuilder buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue()))
                    .append("&");
        }
        return sb;
    }

    /**
     * Turns the object's own declared fields (not inherited ones) into a form string. Null fields
     * are skipped, and names are sorted by the TreeMap. For example, fields b=2 and a="x y" give
     * "a=x%20y&b=2".
     */
    private static String toQueryString(Object obj, StringBuilder sb) throws Exception {
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        TreeMap treeMap = new TreeMap();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            String name = field.getName();
            Object value = field.get(obj);
            if (value != null) {
                treeMap.put(name, value);
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            sb.append(Uri.encode((String) entry.getKey())).append("=").append(Uri.encode(String.valueOf(entry.getValue())))
                    .append("&");
        }
        // Drops the trailing '&'. If every field is null the builder is empty, so this throws, and
        // the caller reports that as onError with code 0.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Passes every argument straight to sendRequest with a redirect count of 0, and the method
     * string is used exactly as given.
     */
    public static <T> void getRequest(String method, String url, String query, String body, boolean isJson, Class<T> clazz, SuccessCallback2<T> callback) {
        sendRequest(method, url, query, body, isJson, clazz, callback, 0);
    }

    /**
     * Any 3xx status is reported as an error rather than followed.
     */
    public static <T> void sendRequest(final String method, final String url, final String query, final String body, final boolean isJson, final Class<T> clazz, final SuccessCallback2<T> callback, int redirectCount) {
        Runnable task = new Runnable() {
            public void run() {
                HttpURLConnection httpURLConnection = null;
                OutputStream outputStream = null;
                try {
                    String urlTemp = url;
                    if (!StringUtil2.isNullOrEmpty(query) && (method.equals("POST") && isJson || method.equals("GET"))) {
                        urlTemp = url.concat("?").concat(query);
                    }
                    LogUtil2.error("method = " + method + ", urlTemp = " + urlTemp);
                    httpURLConnection = HttpUtil.configureConnection(urlTemp, method, isJson);
                    if (method.equals("POST") && !StringUtil2.isNullOrEmpty(body)) {
                        outputStream = httpURLConnection.getOutputStream();
                        // The body is encoded with the platform default charset.
                        outputStream.write(body.getBytes());
                        outputStream.flush();
                    }

                    int responseCode = httpURLConnection.getResponseCode();
                    // Every status outside 200..299 goes to onError with that status as the code.
                    if (responseCode < 200 || responseCode > 299) {
                        if (callback != null) {
                            HttpUtil.notifyError(callback, responseCode, new Exception("\u8bf7\u6c42\u6570\u636e\u5931\u8d25\uff1a" + responseCode));
                        }
                    } else {
                        String response = HttpUtil.readStream(httpURLConnection.getInputStream());
                        LogUtil2.logLong("\u8bf7\u6c42\u6570\u636e\u6210\u529f\uff1a" + response);
                        // A JSON parse failure is swallowed, so onSuccess can receive null. A null
                        // body from readStream is reported as an error.
                        if (response != null && callback != null) {
                            T result = null;
                            try {
                                result = new Gson().fromJson(response, clazz);
                            } catch (Exception e) {
                            }
                            HttpUtil.notifySuccess(callback, result);
                        } else if (response == null && callback != null) {
                            HttpUtil.notifyError(callback, 0, new IOException("read response failed"));
                        }
                    }
                } catch (Exception e) {
                    // Connection, write and response failures all end here with code 0.
                    e.printStackTrace();
                    if (callback != null) {
                        HttpUtil.notifyError(callback, 0, e);
                    }
                } finally {
                    // Callbacks have only been posted at this point, and the body was already
                    // read, so disconnecting cannot affect them.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        executor.execute(task);
    }

    /**
     * Same as postMapWithFlag with isJson set to true.
     */
    public static <T> void postMap(String method, String url, Map<String, String> params, Object body, Class<T> clazz, SuccessCallback2<T> callback) {
        postMapWithFlag(method, url, params, body, true, clazz, callback);
    }

    public static <T> void postMapWithFlag(String method, String url, Map<String, String> params, Object body, boolean isJson, Class<T> clazz, SuccessCallback2<T> callback) {
        executeRequest(method, url, params, body, isJson, clazz, callback, 0);
    }

    /**
     * redirectCount counts the redirects already followed; outside callers start it at 0 through
     * postMapWithFlag.
     */
    public static <T> void executeRequest(final String method, final String url, final Map<String, String> params, final Object body, final boolean isJson, final Class<T> clazz, final SuccessCallback2<T> callback, final int redirectCount) {
        Runnable task = new Runnable() {
            public void run() {
                HttpURLConnection httpURLConnection = null;
                OutputStream outputStream = null;
                try {
                    String urlTemp = url;
                    // Params go into the URL for GET or a JSON POST. The substring cuts the
                    // trailing '&' from buildQuery, so {a=1, b=2} becomes "?a=1&b=2".
                    if (params != null && !params.isEmpty() && (method.equals("POST") && isJson || method.equals("GET"))) {
                        StringBuilder query = HttpUtil.buildQuery(params);
                        urlTemp = url.concat("?").concat(query.substring(0, query.length() - 1));
                    }
                    LogUtil2.error("urlTemp = " + urlTemp);
                    httpURLConnection = HttpUtil.configureConnection(urlTemp, method, isJson);
                    // For a POST, the body is chosen in this order. A JSON request gets Gson's
                    // JSON of body. A form request without params gets body's fields via
                    // toQueryString. A form request with params gets the params, and body is
                    // ignored. A GET sends nothing.
                    if (method.equals("POST")) {
                        if (isJson) {
                            if (body != null) {
                                // The logged JSON comes from AdReportFormatter, while the bytes
                                // sent come from a new Gson instance.
                                LogUtil2.error("doHttpRequest json = " + AdReportFormatter.toJson(body));
                                outputStream = httpURLConnection.getOutputStream();
                                outputStream.write(new Gson().toJson(body).getBytes());
                                outputStream.flush();
                            }
                        } else if (params == null || params.isEmpty()) {
                            if (body != null) {
                                outputStream = httpURLConnection.getOutputStream();
                                outputStream.write(HttpUtil.toQueryString(body, new StringBuilder()).getBytes());
                                outputStream.flush();
                            }
                        } else {
                            outputStream = httpURLConnection.getOutputStream();
                            StringBuilder buildQuery = HttpUtil.buildQuery(params);
                            outputStream.write(buildQuery.substring(0, buildQuery.length() - 1).getBytes());
                            outputStream.flush();
                        }
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    if (responseCode < 200 || responseCode > 299) {
                        // A 3xx is followed only while redirectCount is below 5. After five hops
                        // the count is 5, so a sixth 3xx is reported as an error; so is any status
                        // below 300 or above 399.
                        if (redirectCount >= 5 || responseCode < 300 || responseCode > 399) {
                            if (callback != null) {
                                HttpUtil.notifyError(callback, responseCode, new Exception("请求数据失败：" + responseCode));
                            }
                        } else {
                            // The Location value is used as-is. A relative value makes the URL
                            // constructor throw in the next task, which is reported as onError
                            // with code 0.
                            String headerField = httpURLConnection.getHeaderField("location");
                            LogUtil2.error("locationUrl = " + headerField);
                            if (TextUtils.isEmpty(headerField)) {
                                HttpUtil.notifyError(callback, responseCode, new Exception("请求数据失败：" + "locationUrl is null"));
                            } else {
                                // The redirect is queued as a new task on the same executor,
                                // repeating the method, params and body. This task's finally then
                                // disconnects the old connection.
                                HttpUtil.executeRequest(method, headerField, params, body, isJson, clazz, callback, redirectCount + 1);
                            }
                        }
                    } else {
                        String response = HttpUtil.readStream(httpURLConnection.getInputStream());
                        LogUtil2.logLong("请求数据成功：" + response);
                        if (!(response == null || callback == null)) {
                            T result = null;
                            try {
                                result = new Gson().fromJson(response, clazz);
                            } catch (Exception e) {
                            }
                            HttpUtil.notifySuccess(callback, result);
                        } else if (response == null && callback != null) {
                            HttpUtil.notifyError(callback, 0, new IOException("read response failed"));
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    if (callback != null) {
                        HttpUtil.notifyError(callback, 0, e2);
                    }
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        };
        executor.execute(task);
    }

    /**
     * Posts to mainHandler, so onError always runs on the handler's thread, never on the worker
     * thread.
     */
    private static void notifyError(final ErrorCallback2 errorCallback2, final int code, final Exception e) {
        mainHandler.post(new Runnable() {
            public void run() {
                errorCallback2.onError(code, e);
            }
        });
    }

    /**
     * Posts to mainHandler, so onSuccess runs on the handler's thread. The value may be null when
     * Gson parsing failed.
     */
    private static <T> void notifySuccess(final SuccessCallback2<T> successCallback2, final T t) {
        mainHandler.post(new Runnable() {
            public void run() {
                successCallback2.onSuccess(t);
            }
        });
    }
}
